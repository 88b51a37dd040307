package me.dorvenor.xpshop;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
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
		// It is static, so a test would otherwise see the previous test's provider.
		XpShop.permission = null;
		if(withVault){
			pm.plugins.put("Vault", new JavaPlugin());
			server.getServicesManager().register(Permission.class, vault);
		}
		pm.enablePlugin(pm.loadPlugin(new File("target/classes")));
		// Without Vault the player is an operator; with Vault it needs nodes granted on the stub.
		player.op = !withVault;
	}

	private String[] write(String... lines) throws Exception{
		pm.callEvent(new SignChangeEvent(block, player, lines));
		// Copies the lines, as the handler left them, onto the sign, as a server would after the
		// event.
		System.arraycopy(lines, 0, block.getState().lines, 0, 4);
		return lines;
	}

	private void click(Action action) throws Exception{
		pm.callEvent(new PlayerInteractEvent(player, action, block));
	}

	private void give(Material material, int amount){
		ItemStack stack = new ItemStack(material);
		stack.setAmount(amount);
		player.getInventory().addItem(stack);
	}

	private int held(Material material){
		return XpShopUtils.amount(player.getInventory(), new ItemStack(material));
	}

	@Test
	public void enableTakesVaultAndItGrantsNodes() throws Exception{
		enable(true);
		assertSame(vault, XpShop.permission);
		vault.playerAdd(player, "xpshop.make");
		write("XpShop", "1", "3", "5:3");
		assertEquals(Arrays.asList("\u00A7a[XpShop]\u00A7f XpShop made"), player.messages);
	}

	@Test
	public void withoutVaultNonOperatorsAreRefused() throws Exception{
		enable(false);
		player.op = false;
		write("XpShop", "1", "3", "5:3");
		assertEquals(Arrays.asList("\u00A7aYou dont have permission to do this", "\u00A7a[XpShop]\u00A7f sorry you dont have permission to make xpshops"), player.messages);
		assertEquals(Material.AIR, block.getType());
	}

	@Test
	public void makeSign() throws Exception{
		enable(false);
		// The handler rewrites lines in the caller's array: x becomes 1, 3 becomes dirt, and the
		// price gains B and S.
		assertArrayEquals(new String[]{"xpshop", "1", "dirt", "B 5:3 S"}, write("xpshop", "x", "3", "5:3"));
		write("XpShop", "1", "dirt", "5:3");
		assertEquals(Material.AIR, block.getType());
		write("XpShop", "1", "999", "5:3");
		assertEquals(Material.SIGN, world.dropped.get(1).getType());
	}

	@Test
	public void buy() throws Exception{
		enable(false);
		block.setType(Material.SIGN_POST);
		write("XpShop", "2", "3", "5:3");
		player.setLevel(6);
		click(Action.LEFT_CLICK_BLOCK);
		click(Action.LEFT_CLICK_BLOCK);
		// This is one purchase: 5 of the 6 levels buy 2 dirt, and the second click, at level 1,
		// buys nothing.
		assertEquals(1, player.getLevel());
		assertEquals(2, held(Material.DIRT));
		assertEquals("B100000:50000S", write("XpShop", "2", "3", "100000:50000")[3]);
		player.setLevel(100001);
		player.location = block.getLocation();
		for(int i = 0; i < 35; i++){
			give(Material.STONE, 1);
		}
		// 35 stones plus the dirt fill all 36 slots, so the bought dirt drops at the block, and
		// 100001 minus 100000 leaves level 1.
		click(Action.LEFT_CLICK_BLOCK);
		assertEquals(1, player.getLevel());
		assertEquals(Material.DIRT, world.dropped.get(0).getType());
	}

	@Test
	public void sell() throws Exception{
		enable(false);
		write("XpShop", "3", "3", "100000:50000");
		give(Material.DIRT, 2);
		give(Material.STONE, 1);
		give(Material.DIRT, 2);
		click(Action.RIGHT_CLICK_BLOCK);
		click(Action.RIGHT_CLICK_BLOCK);
		// Of 4 dirt in two stacks, the first sale takes 3 for 50000 levels; the second finds 1 and
		// sells nothing.
		assertEquals(50000, player.getLevel());
		assertEquals(1, held(Material.DIRT));
		assertEquals(1, held(Material.STONE));
	}
}
