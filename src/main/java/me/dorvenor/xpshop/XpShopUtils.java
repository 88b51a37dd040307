/*
 * Stacks match by material alone; remove drains matching slots in slot order and, if they hold
 * fewer than asked, empties them all without reporting the shortfall.
 */
package me.dorvenor.xpshop;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Counts and takes items of one material over all the stacks of an inventory.
 */
public class XpShopUtils {

	public static int amount(Inventory inv, ItemStack item){
		int amount = 0;
		for(ItemStack stack : inv.getContents()){
			if(stack != null && stack.getType() == item.getType()){
				amount += stack.getAmount();
			}
		}
		return amount;
	}

	public static void remove(Inventory inv, ItemStack item, int amount){
		ItemStack[] contents = inv.getContents();
		for(int i = 0; i < contents.length && amount > 0; i++){
			ItemStack stack = contents[i];
			if(stack != null && stack.getType() == item.getType()){
				int taken = Math.min(amount, stack.getAmount());
				amount -= taken;
				stack.setAmount(stack.getAmount() - taken);
				// A slot whose stack reaches zero is set to null rather than left holding a
				// zero-size stack.
				inv.setItem(i, stack.getAmount() > 0 ? stack : null);
			}
		}
	}
}
