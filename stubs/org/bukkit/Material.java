// Stand-in for Bukkit's Material: a handful of materials with Minecraft's numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), SIGN_POST(63), WALL_SIGN(68), DIAMOND(264), SIGN(323);

	private final int id;

	Material(int id){
		this.id = id;
	}

	public static Material getMaterial(int id){
		for(Material material : values()){
			if(material.id == id){
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(String name){
		try{
			return valueOf(name);
		}catch(IllegalArgumentException ex){
			return null;
		}
	}
}
