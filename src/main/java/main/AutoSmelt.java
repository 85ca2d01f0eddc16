package main;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables the smelting listener and the /autosmelt toggle
 */
public class AutoSmelt extends JavaPlugin {
	// Names of the players who turned smelting on
	public Set<String> enabledPlayers = new HashSet<>();

	public void onEnable() {
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new AutoSmeltListener(this), this);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String playerName = sender.getName();
		boolean on = !enabledPlayers.remove(playerName) && enabledPlayers.add(playerName);
		sender.sendMessage("AutoSmelt " + (on ? "on" : "off"));
		return true;
	}
}
