// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	World world;
	Material type;

	public Block(World world, Material type) {this.world = world; this.type = type;}

	public Material getType() {return type;}

	public void setType(Material type) {this.type = type;}

	/**
	 * This Location carries only the world, with no coordinates.
	 */
	public Location getLocation() {return new Location(world);}

	public World getWorld() {return world;}
}
