package me.dorvenor.xpshop;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class XpShopTest {
	private final World world = new World();
	private final Block block = new Block(new Location(world));
	private final Player player = new Player("alex");
	private final Permission vault = new Permission();
	private PluginManager pm;

	private void enable(boolean withVault) throws Exception{
		Server server = new Server();
		pm = server.getPluginManager();
		XpShop.permission = null;
		if(withVault){
			pm.plugins.put("Vault", new JavaPlugin());
			server.getServicesManager().register(Permission.class, vault);
		}
		pm.enablePlugin(pm.loadPlugin(new File("target/classes")));
		player.op = !withVault;
	}

	private String[] write(String... lines) throws Exception{
		pm.callEvent(new SignChangeEvent(block, player, lines));
		System.arraycopy(lines, 0, block.getState().lines, 0, 4);
		return lines;
	}

	@Test
	public void enableTakesVaultAndItGrantsNodes() throws Exception{
		enable(true);
		assertSame(vault, XpShop.permission);
		vault.playerAdd(player, "xpshop.make");
		write("XpShop", "1", "3", "5:3");
		assertEquals(Arrays.asList("\u00A7a[XpShop]\u00A7f XpShop made"), player.messages);
	}
}
