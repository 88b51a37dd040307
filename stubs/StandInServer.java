// Stands in for a Bukkit server with Vault: loads the plug-in jar named by args[0] and plays the
// player actions read from standard input, a line each (see README.md).
import java.io.*;
import java.util.*;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	public static void main(String[] args) throws Exception{
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server();
		PluginManager pm = server.getPluginManager();
		Permission vault = new Permission();
		pm.plugins.put("Vault", new JavaPlugin());
		server.getServicesManager().register(Permission.class, vault);
		pm.enablePlugin(pm.loadPlugin(new File(args[0])));

		World world = new World();
		Block block = new Block(new Location(world));
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;){
			String[] word = line.trim().split(" ", 3);
			if(word.length < 2){
				continue;
			}
			System.out.println("> " + line);
			Player player = players.computeIfAbsent(word[0], Player::new);
			player.location = new Location(world);
			String arg = word.length > 2 ? word[2] : "";
			if(word[1].equals("op")){
				player.op = true;
			}else if(word[1].equals("grant")){
				vault.playerAdd(player, arg);
			}else if(word[1].equals("level")){
				player.setLevel(Integer.parseInt(arg));
			}else if(word[1].equals("give")){
				String[] item = arg.split(" ");
				ItemStack stack = new ItemStack(Material.getMaterial(item[0].toUpperCase()));
				stack.setAmount(Integer.parseInt(item[1]));
				player.getInventory().addItem(stack);
			}else if(word[1].equals("write") || word[1].equals("post")){
				// Every write or post places a fresh block, so clicks go to the last sign written,
				// where a real server keeps many signs.
				block = new Block(new Location(world));
				block.setType(word[1].equals("post") ? Material.SIGN_POST : Material.WALL_SIGN);
				SignChangeEvent event = new SignChangeEvent(block, player, Arrays.copyOf((arg + "|||").split("\\|", -1), 4));
				pm.callEvent(event);
				// The lines are copied onto the sign here, as Bukkit does after a SignChangeEvent.
				System.arraycopy(event.getLines(), 0, block.getState().lines, 0, 4);
			}else{
				pm.callEvent(new PlayerInteractEvent(player, Action.valueOf(word[1].toUpperCase() + "_CLICK_BLOCK"), block));
			}
			System.out.println(player.name + " was sent: " + player.messages);
			player.messages.clear();
			System.out.println(player.name + ": level " + player.getLevel() + ", inventory" + list(player.getInventory().getContents()));
			System.out.println("sign: " + (block.getType() != Material.AIR ? String.join(" | ", block.getState().lines) : "broken") + "; dropped" + list(world.dropped.toArray(new ItemStack[0])));
		}
	}

	private static String list(ItemStack[] stacks){
		String text = "";
		for(ItemStack stack : stacks){
			if(stack != null){
				text += " " + stack.getAmount() + " " + stack.getType().toString().toLowerCase();
			}
		}
		return text;
	}
}
