/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.entity;

public interface LivingEntity extends Entity {

	/** The player who killed this entity, or null. */
	Player getKiller();
}
