// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	Path file = Paths.get("plugins", getClass().getSimpleName(), "config.yml");
	FileConfiguration config;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(file.getParent());
			if (!Files.exists(file))
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Parses properties, not YAML, without jar defaults; a missing file throws, where Bukkit gives
	 * an empty config.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try (InputStream in = Files.newInputStream(file)) {
				config.load(in);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return config;
	}
}
