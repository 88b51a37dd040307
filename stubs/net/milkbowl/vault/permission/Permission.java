// Stands in for Vault's Permission service: answers from the nodes granted to each player.
package net.milkbowl.vault.permission;

import java.util.*;

import org.bukkit.entity.Player;

public class Permission {
	private final Set<String> granted = new HashSet<String>();

	public boolean has(Player player, String node){
		return granted.contains(player.name + " " + node);
	}

	public void playerAdd(Player player, String node){
		granted.add(player.name + " " + node);
	}
}
