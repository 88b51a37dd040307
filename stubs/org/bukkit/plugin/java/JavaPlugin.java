// Stand-in for Bukkit's JavaPlugin: the server hands it itself and its description.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	public Server server;
	public PluginDescriptionFile description;

	public Logger getLogger(){
		return Logger.getLogger(description.getName());
	}

	public Server getServer(){
		return server;
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public void onEnable(){
	}
}
