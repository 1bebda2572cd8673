/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	World getWorld(String name);

	@Deprecated
	OfflinePlayer getOfflinePlayer(String name);

	ScoreboardManager getScoreboardManager();

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
