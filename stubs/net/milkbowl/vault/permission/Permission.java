// Stands in for Vault's Permission service: answers from the nodes granted to each player.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class Permission {
	private final Map<Player, Set<String>> nodes = new HashMap<Player, Set<String>>();

	public boolean has(Player player, String node){
		return nodes.containsKey(player) && nodes.get(player).contains(node);
	}

	public void playerAdd(Player player, String node){
		if(!nodes.containsKey(player)){
			nodes.put(player, new HashSet<String>());
		}
		nodes.get(player).add(node);
	}
}
