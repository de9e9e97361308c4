/*
 * Keeps spawn points in spawn.yml, one section per permission group plus a 'default' section.
 * setspawn writes the sender's location under 'default', or under the group name given as its
 * argument. spawn uses the section named after the player's primary group from
 * plugin.getPermission() and falls back to 'default' when that group has no section.
 */
package de.melvevio.cobasic.Commands.Teleports;

import de.melvevio.cobasic.CoBasic;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSpawn implements CommandExecutor {
	private CoBasic plugin;
	
	File file = new File("plugins/Cocobasic", "spawn.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public CommandSpawn(CoBasic plugin) {
		this.plugin = plugin;
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(plugin.noPlayer);
			return true;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("spawn")){
			if(args.length!=0){
				p.sendMessage(plugin.prefix+"§cSyntax: /spawn");
				return true;
			}
			if(p.hasPermission("cobasic.spawn")){
				// The file is re-read through plugin.loadFile before any lookup, because setspawn has
				// an executor and cfg of its own.
				plugin.loadFile(file, cfg);
				// For example, a player whose primary group is 'vip' uses the 'vip' section if it
				// is set, and otherwise uses 'default'.
				if(cfg.isSet(plugin.getPermission().getPrimaryGroup(p))==false){
					p.teleport(plugin.getLoc(file, cfg, "default"));
				}			
				else{
					p.teleport(plugin.getLoc(file, cfg, plugin.getPermission().getPrimaryGroup(p)));
				}
				// The confirmation text is sent only when config.Spawn.enableSpawnMessage in the
				// main config is true.
				if(plugin.configcfg.getBoolean("config.Spawn.enableSpawnMessage")){
					p.sendMessage(plugin.prefix+"§aYou have been teleported to the Spawn!");
					}
				return true;
				}
				p.sendMessage(plugin.noPermission);
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("setspawn")){
				if(!p.hasPermission("cobasic.setspawn")){
					p.sendMessage(plugin.noPermission);
					return true;
				}
				if(args.length>1){
					p.sendMessage(plugin.prefix+"§cSyntax: /setspawn [Group]");
					return true;
				}
				if(args.length==0){
					cfg.set("default" + ".world", p.getLocation().getWorld().getName());
					cfg.set("default" + ".x", p.getLocation().getX());
					cfg.set("default" + ".y", p.getLocation().getY());
					cfg.set("default" + ".z", p.getLocation().getZ());
					cfg.set("default" + ".Yaw", p.getLocation().getYaw());
					cfg.set("default" + ".Pitch", p.getLocation().getPitch());
			}
				// The argument is used as the section name exactly as typed, so it has to match
				// the group name that getPrimaryGroup returns for the players meant to use it.
				if(args.length==1){
					cfg.set(args[0] + ".world", p.getLocation().getWorld().getName());
					cfg.set(args[0] + ".x", p.getLocation().getX());
					cfg.set(args[0] + ".y", p.getLocation().getY());
					cfg.set(args[0] + ".z", p.getLocation().getZ());
					cfg.set(args[0] + ".Yaw", p.getLocation().getYaw());
					cfg.set(args[0] + ".Pitch", p.getLocation().getPitch());
			}
				plugin.saveFile(file, cfg);
				p.sendMessage(plugin.prefix+"§aSpawn set!");
				return true;
			}
		
		return false;
	}

}
