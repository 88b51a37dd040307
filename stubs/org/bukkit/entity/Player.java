// Stand-in for Bukkit's Player: keeps its level, inventory, location and the messages sent to it.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class Player {
	public final String name;
	public boolean op;
	public Location location;
	public final List<String> messages = new ArrayList<String>();
	private int level;
	private final Inventory inventory = new Inventory();

	public Player(String name){
		this.name = name;
	}

	public void sendMessage(String message){
		messages.add(message);
	}

	public int getLevel(){
		return level;
	}

	public void setLevel(int level){
		this.level = level;
	}

	public Inventory getInventory(){
		return inventory;
	}

	/**
	 * This does nothing, whereas Bukkit resends the inventory to the client.
	 */
	public void updateInventory(){
	}

	public Location getLocation(){
		return location;
	}

	public boolean isOp(){
		return op;
	}
}
