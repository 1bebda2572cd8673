/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit;

/** A world; the server keeps each under its name, so one name is always the same world. */
public class World {
}
