// Stand-in for the Bukkit API: a loaded plugin.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();

	Logger getLogger();
}
