/*
 * Changes the weather or time in the world of the player who runs sun, rain, day or night, so
 * senders that are not players are refused before the command name is checked. Each command takes
 * no arguments and needs its own cobasic.<name> permission. Extra arguments get a syntax message
 * that also names the paired command.
 */
package de.melvevio.cobasic.Commands;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTimeWeather implements CommandExecutor {
	
	private CoBasic plugin;

	public CommandTimeWeather(CoBasic plugin) {
		this.plugin = plugin;

	}		

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(plugin.noPlayer);
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("sun")){
			if(args.length==0){
				if(p.hasPermission("cobasic.sun")==true){
					// Clearing both the storm and the thunder flags gives sun, while rain below
					// only sets the storm flag.
					p.getWorld().setStorm(false);
					p.getWorld().setThundering(false);
					p.sendMessage(plugin.prefix+"§aWeather changed to Sun");
					return true;
					}else{
						p.sendMessage(plugin.noPermission);
						return true;
						}			
					}else{
						p.sendMessage(plugin.prefix+"§cSyntax: /sun or /rain");
						return true;
						}	
		}
		if(cmd.getName().equalsIgnoreCase("rain")){
			if(args.length==0){
				if(p.hasPermission("cobasic.rain")==true){
					p.getWorld().setStorm(true);
					p.sendMessage(plugin.prefix+"§aWeather changed to Storm!");
					return true;
					}else{
						p.sendMessage(plugin.noPermission);
						return true;
						}			
					}else{
						p.sendMessage(plugin.prefix+"§cSyntax: /sun or /rain");
						return true;
						}	
		}
		if(cmd.getName().equalsIgnoreCase("day")){
			if(args.length==0){
				if(p.hasPermission("cobasic.day")==true){
					// setTime changes only the world the sender is standing in, not the server's
					// other worlds.
					p.getWorld().setTime(0);
					p.sendMessage(plugin.prefix+"§aSet time to day!");
					return true;
					}else{
						p.sendMessage(plugin.noPermission);
						return true;
						}			
					}else{
						p.sendMessage(plugin.prefix+"§cSyntax: /day or /night");
						return true;
						}	
		}
		if(cmd.getName().equalsIgnoreCase("night")){
			if(args.length==0){
				if(p.hasPermission("cobasic.night")==true){
					p.getWorld().setTime(13000);
					p.sendMessage(plugin.prefix+"§aSet time to night!");
					return true;
					}else{
						p.sendMessage(plugin.noPermission);
						return true;
						}			
					}else{
						p.sendMessage(plugin.prefix+"§cSyntax: /day or /night");						
						return true;
					}
		}
		// Command names other than the four end here, and returning false makes Bukkit reply with
		// the command's usage text.
		return false;
		
	}
	
}
