/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);
}
