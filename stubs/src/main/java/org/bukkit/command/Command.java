/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.command;

public abstract class Command {

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
