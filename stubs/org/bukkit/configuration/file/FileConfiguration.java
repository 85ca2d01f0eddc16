// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public boolean getBoolean(String path) {return Boolean.parseBoolean(getProperty(path));}

	/**
	 * Non-numeric values throw here, where Bukkit returns 0.
	 */
	public int getInt(String path) {return Integer.parseInt(getProperty(path, "0"));}
}
