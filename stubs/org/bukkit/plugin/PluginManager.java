// Stand-in for Bukkit's PluginManager: loads plug-ins by their plugin.yml, enables them
// and hands events to the @EventHandler methods of the registered listeners.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Server server;

	public PluginManager(Server server){
		this.server = server;
	}

	// file is a plug-in jar or a folder of classes
	public JavaPlugin loadPlugin(File file) throws Exception{
		URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
		// plugin.yml's flat "key: value" lines read as properties
		Properties yml = new Properties();
		InputStream in = loader.findResource("plugin.yml").openStream();
		yml.load(in);
		in.close();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).newInstance();
		plugin.server = server;
		plugin.description = new PluginDescriptionFile(yml.getProperty("name"), yml.getProperty("version"));
		plugins.put(yml.getProperty("name"), plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin){
		plugin.onEnable();
	}

	public JavaPlugin getPlugin(String name){
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception{
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}
}
