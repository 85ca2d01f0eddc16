/*
 * Turns iron ore, gold ore and netherrack broken by opted-in players with the autosmelt.smelt
 * permission into iron ingots, gold ingots or nether brick items. onBlockBreak reads the
 * enabled-player set and the config from the AutoSmelt plugin. With instantsmelt on, the block is
 * cleared and the product dropped at once. Otherwise the break is cancelled, flames play, and a
 * delayed task clears the block and drops the product after timetosmelt seconds. The three
 * material branches repeat the same steps and differ only in the item dropped.
 */
package main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * BlockBreakListener which smelts broken ores into ingots
 */
public class AutoSmeltListener implements Listener {
        /**
         * Shared with the plugin; it supplies the enabledPlayers set and the configuration read on
         * every break.
         */
        public AutoSmelt plugin;
       
	public AutoSmeltListener(AutoSmelt plugin) {this.plugin = plugin;}
	
	/**
	 * HIGHEST runs this after handlers of lower priority, and ignoreCancelled skips breaks another
	 * handler already cancelled, so smelting only starts for breaks that are still going ahead.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
            final Player player = event.getPlayer();
            String playerName = player.getName();
            Material ore = event.getBlock().getType();
            // Membership is checked by player name, so the set must hold names; players not in it
            // break blocks with no change from this listener.
            if (plugin.enabledPlayers.contains(playerName)) {
                if (ore == Material.IRON_ORE) {
                    if (player.hasPermission("autosmelt.smelt")) {
                        // The config is read again on each break, so a changed instantsmelt value
                        // applies to the next block broken.
                        if (plugin.getConfig().getBoolean("instantsmelt") == true) {
                            final Block smelted = event.getBlock();
                            final Location loc = smelted.getLocation();
                            // The block is cleared here without cancelling the event, so the break
                            // goes ahead in this tick and the ingot is dropped in the ore's place.
                            smelted.setType(Material.AIR);
                            loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0, 50);
                            ItemStack ironing = new ItemStack(Material.IRON_INGOT);
                            smelted.getWorld().dropItemNaturally(loc, ironing);
                            // Returning skips the delayed path below, which would otherwise cancel
                            // the event and schedule a second drop.
                            return;
                        }
                        // Cancelling keeps the ore in place so the scheduled task can remove it
                        // later.
                        event.setCancelled(true);
                        final Block smelted = event.getBlock();
                        final Location loc = smelted.getLocation();
                        loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0, 50);
                        int smelt = this.plugin.getConfig().getInt("timetosmelt");
                        // timetosmelt is in seconds and the scheduler counts server ticks at 20
                        // per second, so a value of 3 gives a delay of 60 ticks and a value of 0
                        // gives no delay.
                        long smeltlong = smelt*20;
                        // A sync task runs on the main server thread, where block changes and item
                        // drops are made; smelted and loc are final captures, so the task acts on
                        // the same block and position.
                        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                          // Clears the ore the cancelled break left, if it is still there.
                          if (smelted.getType() != ore) return;
                          smelted.setType(Material.AIR);
                          ItemStack ironing = new ItemStack(Material.IRON_INGOT);
                          smelted.getWorld().dropItemNaturally(loc, ironing);
                        }
                        }, smeltlong);
                    } 
                } 
                else if(ore == Material.GOLD_ORE) {
                    if (player.hasPermission("autosmelt.smelt")) {
                        if (plugin.getConfig().getBoolean("instantsmelt") == true) {
                            final Block smelted = event.getBlock();
                            final Location loc = smelted.getLocation();
                            smelted.setType(Material.AIR);
                            loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0, 50);
                            ItemStack ingot = new ItemStack(Material.GOLD_INGOT);
                            smelted.getWorld().dropItemNaturally(loc, ingot);
                            return;
                        }
                        event.setCancelled(true);
                        final Block smelted = event.getBlock();
                        final Location loc = smelted.getLocation();
                        loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0, 50);
                        int smelt = this.plugin.getConfig().getInt("timetosmelt");
                        long smeltlong = smelt*20;
                        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                          // Each repeated break during the delay is cancelled again and schedules
                          // another task, but only the first task to run still finds gold ore, so
                          // the block yields one gold ingot.
                          if (smelted.getType() != ore) return;
                          smelted.setType(Material.AIR);
                          ItemStack ingot = new ItemStack(Material.GOLD_INGOT);
                          smelted.getWorld().dropItemNaturally(loc, ingot);
                        }
                        }, smeltlong);
                    } 
                }
                else if(ore == Material.NETHERRACK) {
                    // Netherrack goes through the same permission check and both timing paths,
                    // dropping one nether brick item instead of an ingot.
                    if (player.hasPermission("autosmelt.smelt")) {
                        if (plugin.getConfig().getBoolean("instantsmelt") == true) {
                            final Block smelted = event.getBlock();
                            final Location loc = smelted.getLocation();
                            smelted.setType(Material.AIR);
                            loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0, 50);
                            ItemStack brick = new ItemStack(Material.NETHER_BRICK_ITEM);
                            smelted.getWorld().dropItemNaturally(loc, brick);
                            return;
                        }
                        event.setCancelled(true);
                        final Block smelted = event.getBlock();
                        final Location loc = smelted.getLocation();
                        loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0, 50);
                        int smelt = this.plugin.getConfig().getInt("timetosmelt");
                        long smeltlong = smelt*20;
                        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                          if (smelted.getType() != ore) return;
                          smelted.setType(Material.AIR);
                          ItemStack brick = new ItemStack(Material.NETHER_BRICK_ITEM);
                          smelted.getWorld().dropItemNaturally(loc, brick);
                        }
                        }, smeltlong);
                    } 
                }
            }
        }
}
