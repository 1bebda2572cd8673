/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	Server getServer();

	boolean hasPermission(String name);
}
