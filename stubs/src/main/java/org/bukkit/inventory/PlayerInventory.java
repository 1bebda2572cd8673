/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.inventory;

/** A player's 36 slots, with his armour kept apart: boots, leggings, chestplate, helmet. */
public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super("Player", 36);
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setBoots(ItemStack boots) {
		armor[0] = boots;
	}

	public void setLeggings(ItemStack leggings) {
		armor[1] = leggings;
	}

	public void setChestplate(ItemStack chestplate) {
		armor[2] = chestplate;
	}

	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet;
	}
}
