// Stand-in for Bukkit's PlayerInteractEvent: a player clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Unlike Bukkit's, it has no item, block face or cancelling.
 */
public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final Block block;

	public PlayerInteractEvent(Player player, Action action, Block block){
		this.player = player;
		this.action = action;
		this.block = block;
	}

	public Player getPlayer(){
		return player;
	}

	public Block getClickedBlock(){
		return block;
	}

	public Action getAction(){
		return action;
	}
}
