// Plays a Bukkit server's part for the plug-in that plugin.yml names.
import java.util.Properties;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Properties description = new Properties();
		// Properties treats the colon in a "main: ..." line as a separator, so the plug-in's class
		// name comes out under the key main.
		description.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player steve = new Player("Steve", "autosmelt.smelt");
		plugin.onCommand(steve, new Command(), "autosmelt", new String[0]);
		World world = new World();
		// Each argument must name a Material constant, or valueOf throws.
		for (String name : args)
			Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new Block(world, Material.valueOf(name)), steve));
		// timetosmelt is multiplied by 20 ticks; for example 3 runs 60 ticks, so delayed smelting
		// tasks come due before the drops are printed.
		Bukkit.getScheduler().runTicks(plugin.getConfig().getInt("timetosmelt") * 20);
		System.out.println("Drops: " + world.drops);
	}
}
