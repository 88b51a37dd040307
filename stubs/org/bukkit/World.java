// Stand-in for Bukkit's World: keeps what is dropped into it.
package org.bukkit;

import java.util.*;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> dropped = new ArrayList<ItemStack>();

	public void dropItemNaturally(Location location, ItemStack item){
		dropped.add(item);
	}
}
