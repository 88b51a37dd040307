// Stand-in for Bukkit's ChatColor: a colour code in chat.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), WHITE('f');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
