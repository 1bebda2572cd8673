/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;

/** What plugin.yml says of the plugin; it names no authors here. */
public final class PluginDescriptionFile {

	private final String version;

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this.version = pluginVersion;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return Collections.emptyList();
	}
}
