/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer {

	InetSocketAddress getAddress();

	void setAllowFlight(boolean flight);

	void setScoreboard(Scoreboard scoreboard);

	boolean performCommand(String command);
}
