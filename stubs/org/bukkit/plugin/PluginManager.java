// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}

	public void callEvent(BlockBreakEvent event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				// Handlers run in registration and reflection order, ignoring priority and
				// parameter type, unlike Bukkit.
				if (handler != null && !(handler.ignoreCancelled() && event.isCancelled())) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
