/*
 * Runs shops on signs whose top line reads XpShop, trading player experience levels for items.
 * onSignChange checks a new sign and normalizes it: index 1 holds the amount, index 2 an item id
 * rewritten to its material name, and index 3 a buy:sell price formatted as B buy:sell S.
 * onPlayerInteract sends left clicks on such a sign to handleBuy and right clicks to handleSell.
 * Each of these parses the sign text again on every use. All permission checks go through
 * hasPermission, which reads the static provider that XpShop sets during enable.
 */
package me.dorvenor.xpshop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class XpShopPlayerListener implements Listener {

	private XpShop plugin;

	public XpShopPlayerListener(XpShop instance) {
		plugin = instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();

		// A click on air has no clicked block, so the null check must come first; only standing
		// and wall signs go on.
		if(event.getClickedBlock() != null && (event.getClickedBlock().getType() == Material.WALL_SIGN || event.getClickedBlock().getType() == Material.SIGN_POST)){
			if(event.getClickedBlock().getType() != Material.WALL_SIGN && event.getClickedBlock().getType() != Material.SIGN_POST){
				return;
			}
			if(!(event.getClickedBlock().getState() instanceof Sign)){
				return;
			}
			Sign sign = (Sign) event.getClickedBlock().getState();
			if(!sign.getLine(0).equalsIgnoreCase("XpShop")){
				return;
			}
			if(event.getAction() == Action.LEFT_CLICK_BLOCK){
				handleBuy(player,event,sign);
			}else if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
				handleSell(player, event, sign);
			}else{
				return;
			}
			
		}else{
			return;
		}
	}
	
	private void handleBuy(Player player, PlayerInteractEvent event, Sign sign) {
		
		if(!hasPermission(player, "xpshop.buy")){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE + "You do not have permission to buy from xp shops");
			return;
		}
		
		String unparsedPrice = sign.getLine(3);
		String unparsedItem = sign.getLine(2);
		int ammount;
		int price;
		// The buy price runs from just after 'B' up to the colon, trimmed: "5" in "B 5:3 S" and "B5:3S".
		try{
			// The amount on index 1 must parse as an int, or the error reply below is sent; a
			// price line with no colon gives substring an end index of -1, which also lands there.
			ammount = Integer.parseInt(sign.getLine(1));
			// price line looks like "B <buy>:<sell> S", without spaces when over 15 characters
			price = Integer.parseInt(unparsedPrice.substring(unparsedPrice.indexOf('B')+1, unparsedPrice.indexOf(':')).trim());
		}catch(NumberFormatException ex){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}catch(IndexOutOfBoundsException ex){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}
		// A zero price is allowed and makes the trade free, while the amount must be at least one.
		if(ammount < 1 || price < 0){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}
		Material material;
		// Signs made through onSignChange carry a material name here, but a bare numeric id is
		// still looked up by id.
		if(isInt(unparsedItem)){
			material = Material.getMaterial(Integer.parseInt(unparsedItem));
		}else{
			material = Material.getMaterial(unparsedItem.toUpperCase());
		}
		
		if(material == null){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}
		
		ItemStack item = new ItemStack(material);
		item.setAmount(ammount);
		int xp = player.getLevel();
		// The price is charged in levels, not experience points: with 10 levels and a price of 5,
		// the player keeps 5.
		if(xp < price){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"You dont have enough xp to buy this");
			return;
		}
		player.setLevel(xp-price);
		// addItem returns the stacks that did not fit, and they are dropped at the player's feet,
		// so a full inventory still receives everything paid for.
		for(ItemStack left : player.getInventory().addItem(item).values()){
			player.getLocation().getWorld().dropItemNaturally(player.getLocation(), left);
		}
		player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"You have bought " +ammount +" " +material.toString().toLowerCase() +" for " +price +"xp");
		player.updateInventory();
	}
	
	private void handleSell(Player player, PlayerInteractEvent event, Sign sign){
		if(!hasPermission(player, "xpshop.sell")){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE + "You do not have permission to sell to xp shops");
			return;
		}
		
		String unparsedPrice = sign.getLine(3);
		String unparsedItem = sign.getLine(2);
		int ammount;
		int price;
		try{
			ammount = Integer.parseInt(sign.getLine(1));
			// The sell price runs from after the colon up to 'S', trimmed: "3" in "B 5:3 S" and
			// "B5:3S".
			price = Integer.parseInt(unparsedPrice.substring(unparsedPrice.indexOf(':')+1, unparsedPrice.indexOf('S')).trim());
		}catch(NumberFormatException ex){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}catch(IndexOutOfBoundsException ex){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}
		if(ammount < 1 || price < 0){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}
		Material material;
		if(isInt(unparsedItem)){
			material = Material.getMaterial(Integer.parseInt(unparsedItem));
		}else{
			material = Material.getMaterial(unparsedItem.toUpperCase());
		}
		
		if(material == null){
			player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"There has been a error, please contact the server host");
			return;
		}
		
		ItemStack item = new ItemStack(material);
		item.setAmount(ammount);
		int xp = player.getLevel();
		Inventory inv = player.getInventory();
		
		// The full amount must be held before anything is removed, so a partial sale never
		// happens.
		if(XpShopUtils.amount(inv, item) < ammount){
			player.sendMessage(ChatColor.GREEN + "[XpShop]" +ChatColor.WHITE + " You do not have enough items to sell here");
			return;
		}
		
		XpShopUtils.remove(inv, item, ammount);
		// Levels are added only after the items are taken: with 10 levels and a sell price of 3,
		// the player ends with 13.
		player.setLevel(xp+price);
		player.sendMessage(ChatColor.GREEN + "[XpShop] " + ChatColor.WHITE +"You have sold  " +ammount +" " +material.toString().toLowerCase() +" for " +price +"xp");
		player.updateInventory();
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onSignChange(SignChangeEvent event){
		Player player = event.getPlayer();
		if(!event.getLines()[0].equalsIgnoreCase("XpShop")){
			return;
		}
		
		if(!hasPermission(player, "xpshop.make")){
			player.sendMessage(ChatColor.GREEN + "[XpShop]" +ChatColor.WHITE +" sorry you dont have permission to make xpshops");
			breakSign(event.getBlock());
			return;
		}
		
		String[] line = event.getLines();
		try{
			// A non-numeric or below-one amount is written back as 1 instead of rejecting the
			// sign.
			if(Integer.parseInt(line[1]) < 1){
				event.setLine(1, "1");
			}
		}catch(NumberFormatException ex){
			event.setLine(1, "1");
		}
		
		// Worked example: 5:3 splits into 5 and 3, both numeric, so it becomes B 5:3 S. A value
		// over 15 characters has its spaces removed, giving the B5:3S form that the parsers also
		// accept. isFloat accepts fractions such as 2.5, which the integer parse in handleBuy and
		// handleSell then answers with the error reply.
		line[3] = line[3].toUpperCase();
		String[] split = line[3].split(":");
		if(isFloat(split[0])){
			line[3] = "B " +line[3];
		}if(split.length == 2){
			if(isFloat(split[1])){
				line[3] += " S";
			}
		}if(line[3].length() > 15){
			line[3] = line[3].replace(" ", "");
		}
			
		int id;
		
		try{
			// Only a numeric id is accepted here; a name such as stone fails this parse, and the
			// sign is broken.
			id = Integer.parseInt(line[2]);
		}catch(NumberFormatException ex){
			player.sendMessage(ChatColor.GREEN + "[XpShop]" + ChatColor.WHITE +" That item does not exist");
			breakSign(event.getBlock());
			return;
		}
		
		Material material = Material.getMaterial(id);
		
		if(material == null){
			player.sendMessage(ChatColor.GREEN + "[XpShop]" + ChatColor.WHITE +" That item does not exist");
			breakSign(event.getBlock());
			return;
		}
		
		// The id is replaced with the lowercase material name, which handleBuy and handleSell
		// later look up by uppercasing it.
		event.setLine(2, material.toString().toLowerCase());
		
		player.sendMessage(ChatColor.GREEN + "[XpShop]" +ChatColor.WHITE + " XpShop made");
	}

	/**
	 * Turns the block to air and drops a sign item, so the player gets the sign back in place of
	 * the rejected shop.
	 */
	public void breakSign(Block block){
		block.setType(Material.AIR);
		block.getLocation().getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.SIGN));
	}

	public boolean isFloat(String string){
		try{
			Float.parseFloat(string);
		}catch(NumberFormatException ex){
			return false;
		}
		return true;
	}

	public boolean isInt(String string){
		try{
			Integer.parseInt(string);
		}catch(NumberFormatException ex){
			return false;
		}
		return true;
	}

	/**
	 * Operators always pass, and others need the Vault provider to grant the node. A refusal sends
	 * this generic message on top of the caller's own, so the player sees two lines.
	 */
	public boolean hasPermission(Player player, String perm){
		if(player.isOp()){
			return true;
		}
		if(XpShop.permission != null && XpShop.permission.has(player, perm)){
			return true;
		}else{
			player.sendMessage(ChatColor.GREEN + "You dont have permission to do this");
			return false;
		}
	}
	

}
