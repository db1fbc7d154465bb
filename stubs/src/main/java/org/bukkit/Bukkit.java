// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}
}
