/*
 * Handles four commands from one executor and picks the branch by the command's registered name.
 * nick stores a nickname in the player data file and applies it as the display name, heal sets
 * health to 20, and fly toggles flight. Every other name is treated as a broadcast. All branches
 * use the messages, player config and save helper of the CoBasic instance passed in, and each
 * branch returns before the next name is tested.
 */
package de.melvevio.cobasic.Commands;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPlayer implements CommandExecutor {
	/**
	 * Supplies the prefix and error messages, the player YAML config and its file, and the
	 * saveFile helper that every branch uses.
	 */
	private CoBasic plugin;

	public CommandPlayer(CoBasic plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("nick")) {		
			if(!(sender instanceof Player)) {
				sender.sendMessage(plugin.noPlayer);
				return true;
			}	
			Player p = (Player) sender;
			if (args.length == 1) {
				if(p.hasPermission("cobasic.nick")==true){				
					// Passing your own login name, in any letter case, clears the stored nickname
					// and resets the display name instead of setting a new one.
					if(args[0].equalsIgnoreCase(p.getName())) {						
						plugin.cfgplayer.set(p.getUniqueId() + ".NickName", null);
						plugin.saveFile(plugin.fileplayer, plugin.cfgplayer);
						p.setDisplayName(null);
						p.sendMessage(plugin.prefix +"§aYour NickName was removed!");
						return true;
					}					
					// Nicknames are stored under '<uuid>.NickName' with '§r' appended, so colours
					// in the nickname stop at its end. The file is saved before the display name
					// is read back from the config.
					plugin.cfgplayer.set(p.getUniqueId() + ".NickName", args[0] +"§r");
					plugin.saveFile(plugin.fileplayer, plugin.cfgplayer);
					p.setDisplayName(plugin.cfgplayer.getString(p.getUniqueId() + ".NickName"));
					String msg = (plugin.prefix +"§aYou set your NickName to "+ plugin.cfgplayer.getString(p.getUniqueId() + ".NickName") +"§a!");
					// Only the confirmation text has its '&' codes translated; the stored nickname
					// keeps them as typed, so '&cBob' is saved and displayed as '&cBob§r'.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));					
					return true;									
				}else{
					p.sendMessage(plugin.noPermission);
					return true;
				}
			}
			p.sendMessage("§cSyntax: /nick <Nickname>");
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("heal")) {		
			// One argument heals a named online player and needs the .other permission, so the
			// console can use it too; zero arguments heal the sender, who must be a player.
			if(args.length==1){
				if(sender.hasPermission("cobasic.heal.other")){
					Player target = Bukkit.getPlayer(args[0]);
					if(target!=null){
						target.setHealth(20);
						target.sendMessage(plugin.prefix+"§aYou were healed!");
						sender.sendMessage(plugin.prefix+"§aPlayer §b"+ target.getName() + " §awere healed!");
						return true;
					}else{
						sender.sendMessage(plugin.playeroffline);
						return true;
					}					
				}else{
					sender.sendMessage(plugin.noPermission);
					return true;
				}
			}			
			if(args.length==0){
				if(!(sender instanceof Player)) {
					sender.sendMessage(plugin.noPlayer);
					return true;
				}
				Player p = (Player) sender;
				if(p.hasPermission("cobasic.heal")){
					p.setHealth(20);
					p.sendMessage(plugin.prefix+"§aYou were healed!");
					return true;
				}else{
					p.sendMessage(plugin.noPermission);
					return true;
				}
			}else{
				sender.sendMessage(plugin.prefix+"§cSyntax: /heal [<Player>]");
				return true;
			}						
		}
		
		if (cmd.getName().equalsIgnoreCase("fly")) {		
			if(args.length==1){
				if(sender.hasPermission("cobasic.fly.other")){
				Player target = Bukkit.getPlayer(args[0]);
				if(target!=null){
					// Flight is toggled on the value of getAllowFlight: disabling also clears the
					// current flying state, while enabling only grants the ability to fly.
					if(target.getAllowFlight()==true){
						target.setAllowFlight(false);
						target.setFlying(false);
						target.sendMessage(plugin.prefix+"§aFly-Mode disabled for §b"+target.getName());
						return true;
					}else{
					target.setAllowFlight(true);
					target.sendMessage(plugin.prefix+"§aFly-Mode enabled for §b"+target.getName());
					return true;
					}
				}else{
					sender.sendMessage(plugin.playeroffline);
					return true;
				}					
			}else{
				sender.sendMessage(plugin.noPermission);
				return true;
			}
				}			
			if(args.length==0){
				if(!(sender instanceof Player)) {
					sender.sendMessage(plugin.noPlayer);
					return true;
				}
				Player p = (Player) sender;
				if(p.hasPermission("cobasic.fly")){
					if(p.getAllowFlight()==true){
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(plugin.prefix+"§aFly-Mode disabled!");
					return true;
					}else{
						p.setAllowFlight(true);
						p.sendMessage(plugin.prefix+"§aFly-Mode enabled!");
						return true;	
					}
				}else{
					p.sendMessage(plugin.noPermission);
					return true;
				}
			}else{
				sender.sendMessage(plugin.prefix+"§cSyntax: /fly [<Player>]");
				return true;
			}						
		}
		
// Reached by any command name other than nick, heal and fly. Each argument is followed by a space
// and the result starts with one, so ['Hi', '&call'] becomes ' Hi &call ' and then ' Hi §call '
// after the '&' codes are translated.
if(args.length >=1){
			
			if(sender.hasPermission("cobasic.broadcast")){
				String bc = " ";
				for(int i=0; i < args.length; ++i) {
					bc += args[i]+" ";
				}
				
				Bukkit.broadcastMessage("§7[§6Broadcast§7]§a" + ChatColor.translateAlternateColorCodes('&',bc));
			return true;
		}else{
			sender.sendMessage(plugin.noPermission);
			return true;			
		}		
		}else{
			sender.sendMessage(plugin.prefix+ "§cSyntax: /broadcast <Message>");
		return true;
	}

	}

}
