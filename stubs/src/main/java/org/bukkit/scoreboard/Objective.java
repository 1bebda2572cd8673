/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/** Scores keyed by the text of their entry: one entry, one row. */
public class Objective {

	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private String displayName = "";
	private DisplaySlot slot;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	@Deprecated
	public Score getScore(OfflinePlayer player) {
		return getScore(player.getName());
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}
}
