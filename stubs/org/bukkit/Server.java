// Stand-in for Bukkit's Server: holds the plug-in and services managers.
package org.bukkit;

import org.bukkit.plugin.*;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final ServicesManager servicesManager = new ServicesManager();

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public ServicesManager getServicesManager(){
		return servicesManager;
	}
}
