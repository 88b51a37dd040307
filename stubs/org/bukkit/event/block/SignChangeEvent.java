// Stand-in for Bukkit's SignChangeEvent: a player writes a sign.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, it is no Event and cannot be cancelled.
 */
public class SignChangeEvent {
	private final Block block;
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Block block, Player player, String[] lines){
		this.block = block;
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer(){
		return player;
	}

	public String[] getLines(){
		return lines;
	}

	public void setLine(int index, String line){
		lines[index] = line;
	}

	public Block getBlock(){
		return block;
	}
}
