/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

	World getWorld();
}
