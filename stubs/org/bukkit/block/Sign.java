// Stand-in for Bukkit's Sign: the four lines written on it.
package org.bukkit.block;

public class Sign {
	public final String[] lines = {"", "", "", ""};

	public String getLine(int index){
		return lines[index];
	}
}
