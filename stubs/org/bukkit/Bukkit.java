// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static BukkitScheduler scheduler = new BukkitScheduler();
	static PluginManager pluginManager = new PluginManager();

	public static BukkitScheduler getScheduler() {return scheduler;}

	/**
	 * Fixed instance here; Bukkit asks the server.
	 */
	public static PluginManager getPluginManager() {return pluginManager;}
}
