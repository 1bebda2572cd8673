/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private String displayName;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** A copy of the item's meta: changes to it count only once they are set back. */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	public boolean hasItemMeta() {
		return displayName != null;
	}

	@Override
	public String toString() {
		return amount + " " + type + (displayName == null ? "" : " \"" + displayName + "\"");
	}
}
