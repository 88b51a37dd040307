// Stand-in for Bukkit's Block: a wall sign until its type is set.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private Material type = Material.WALL_SIGN;
	private final Sign state = new Sign();
	private final Location location;

	public Block(Location location){
		this.location = location;
	}

	public Material getType(){
		return type;
	}

	public Sign getState(){
		return state;
	}

	public void setType(Material type){
		this.type = type;
	}

	public Location getLocation(){
		return location;
	}
}
