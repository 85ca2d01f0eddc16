/*
 * Drives the plug-in end to end: each test toggles smelting with the command, breaks blocks
 * through the plugin manager, and checks the materials gathered in the world's drop list. The
 * plugin, its listener registration and the scheduler are static and live across tests, so setUp
 * resets both config values and the enabled players before each test. The world is an instance
 * field, so each test starts with empty drops.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.*;

public class AutoSmeltTest {
	static AutoSmelt plugin = new AutoSmelt();
	World world = new World();
	Player steve = new Player("Steve", "autosmelt.smelt");

	static {plugin.onEnable();}

	@Before
	public void setUp() {
		plugin.getConfig().setProperty("instantsmelt", "true");
		plugin.getConfig().setProperty("timetosmelt", "3");
		plugin.enabledPlayers.clear();
	}

	void toggle(Player player) {plugin.onCommand(player, new Command(), "autosmelt", new String[0]);}

	/**
	 * Adds the block's normal drop only when the event stays uncancelled and the listener has not
	 * turned the block to AIR, so a smelted block yields only its ingot.
	 */
	Block breakBlock(Player player, Material type, boolean cancelled) {
		Block block = new Block(world, type);
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		event.setCancelled(cancelled);
		Bukkit.getPluginManager().callEvent(event);
		// The server's own drop
		if (!event.isCancelled() && block.getType() != Material.AIR)
			world.drops.add(type);
		return block;
	}

	String drops() {return world.drops.toString();}

	@Test
	public void autosmeltToggles() {
		toggle(steve);
		breakBlock(steve, Material.IRON_ORE, false);
		toggle(steve);
		breakBlock(steve, Material.IRON_ORE, false);
		// The first break, with smelting on, drops the ingot; the second toggle turns it off, so
		// the next break drops the raw ore.
		assertEquals("[IRON_INGOT, IRON_ORE]", drops());
	}

	@Test
	public void delayedSmelting() {
		plugin.getConfig().setProperty("instantsmelt", "false");
		toggle(steve);
		Block block = breakBlock(steve, Material.GOLD_ORE, false);
		// With timetosmelt 3, the task is due 3 × 20 = 60 ticks after the break, so 59 ticks leave
		// it pending and the next tick runs it.
		Bukkit.getScheduler().runTicks(59);
		assertEquals("[]", drops());
		Bukkit.getScheduler().runTicks(1);
		assertEquals(Material.AIR, block.getType());
		assertEquals("[GOLD_INGOT]", drops());
	}

	@Test
	public void instantSmelting() {
		toggle(steve);
		Block block = breakBlock(steve, Material.NETHERRACK, false);
		assertEquals(Material.AIR, block.getType());
		assertEquals("[NETHER_BRICK_ITEM]", drops());
	}

	@Test
	public void guards() {
		Player alex = new Player("Alex");
		toggle(alex);
		breakBlock(alex, Material.IRON_ORE, false);
		breakBlock(new Player("Notch", "autosmelt.smelt"), Material.IRON_ORE, false);
		toggle(steve);
		breakBlock(steve, Material.STONE, false);
		breakBlock(steve, Material.IRON_ORE, true);
		// Alex lacks the permission and Notch never toggled, so both keep raw ore; stone has no
		// smelted form; the cancelled break adds nothing.
		assertEquals("[IRON_ORE, IRON_ORE, STONE]", drops());
	}
}
