/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit;

/** The 1.8 names of the materials this project uses. */
public enum Material {
	BLAZE_ROD, BOWL, BROWN_MUSHROOM, IRON_SWORD, MUSHROOM_SOUP, RED_MUSHROOM, TNT, WOOD_HOE
}
