/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
