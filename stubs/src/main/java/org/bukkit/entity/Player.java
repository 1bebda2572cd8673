/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer {

	void setAllowFlight(boolean flight);

	void setScoreboard(Scoreboard scoreboard);

	boolean performCommand(String command);
}
