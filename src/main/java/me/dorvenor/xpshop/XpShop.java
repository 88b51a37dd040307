/*
 * Main plugin class for a sign shop that trades experience levels for items. On enable it caches
 * the plugin logger in a static field, tries to load a Vault permission provider into the static
 * permission field, and registers the player listener, which reads that field on every permission
 * check.
 */
package me.dorvenor.xpshop;

import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class XpShop extends JavaPlugin {
	public static Logger log;
	private final XpShopPlayerListener playerListener = new XpShopPlayerListener(this);
	public static boolean pexEnabled = false;
	/**
	 * Stays null when Vault or its provider is missing, which leaves only server operators able to
	 * use shops.
	 */
	public static Permission permission = null;
	
	@Override
	public void onEnable() {
		 log = this.getLogger(); 
		PluginManager pm = this.getServer().getPluginManager();
		PluginDescriptionFile pdf = this.getDescription();
		log.info("[XpShop] loading " +pdf.getName());
		
		if(setupPerms()){
			log.info("Vault found, setup permissions through it");
		}
		
		pm.registerEvents(playerListener, this);
		
		log.info("[XpShop] " +pdf.getName() +" v:" +pdf.getVersion() +" has been enabled");
		
	}
	

	public boolean setupPerms(){
		 if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
		
	        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
	        if(rsp == null) return false;
	        permission = rsp.getProvider();
	        if(permission!=null) return true;
			return false;
	}
	

}
