// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;
	String[] permissions;

	public Player(String name, String... permissions) {this.name = name; this.permissions = permissions;}

	public String getName() {return name;}

	/**
	 * Only the names given to the constructor count as granted; no defaults apply.
	 */
	public boolean hasPermission(String permission) {return Arrays.asList(permissions).contains(permission);}

	public void sendMessage(String message) {System.out.println(message);}
}
