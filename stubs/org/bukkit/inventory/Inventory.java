// Stands in for the Bukkit API's Inventory: 36 slots of item stacks.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents = new ItemStack[36];

	public void addItem(ItemStack item){
		for(int i = 0; i < contents.length; i++){
			if(contents[i] == null){
				contents[i] = item;
				return;
			}
		}
	}

	public ItemStack[] getContents(){
		return contents.clone();
	}

	public void setItem(int index, ItemStack item){
		contents[index] = item;
	}
}
