/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit;

public interface OfflinePlayer {

	String getName();
}
