// Stand-in for Bukkit's Inventory: 36 slots; addItem returns what finds no slot.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	private final ItemStack[] contents = new ItemStack[36];

	/**
	 * It never merges or splits stacks, unlike Bukkit.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack item){
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		int free = Arrays.asList(contents).indexOf(null);
		if(free < 0){
			left.put(0, item);
		}else{
			contents[free] = item;
		}
		return left;
	}

	public ItemStack[] getContents(){
		return contents.clone();
	}

	public void setItem(int index, ItemStack item){
		contents[index] = item;
	}
}
