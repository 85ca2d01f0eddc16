// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	long now;
	Map<Runnable, Long> tasks = new LinkedHashMap<>();

	/**
	 * Time advances only through runTicks; Bukkit's version returns a task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {tasks.put(task, now + delay);}

	public void runTicks(long ticks) {
		now += ticks;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= now) {
				tasks.remove(task);
				task.run();
			}
		}
	}
}
