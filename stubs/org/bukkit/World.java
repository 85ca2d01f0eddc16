// Stand-in for Bukkit's World; with no renderer, effects are printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<Material> drops = new ArrayList<>();

	public void dropItemNaturally(Location loc, ItemStack item) {drops.add(item.getType());}

	public void playEffect(Location loc, Effect effect, int data, int radius) {System.out.println(effect);}
}
