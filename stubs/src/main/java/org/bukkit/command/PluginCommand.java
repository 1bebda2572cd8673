/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.command;

/** A command that plugin.yml declares; it runs through the executor that the plugin sets. */
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}
