/*
 * Saves and restores one home location per player in homes.yml. sethome writes the player's world
 * name, coordinates, yaw and pitch under '<uuid>.home'. home rebuilds a location from those keys
 * through plugin.getLoc and teleports the player there. Both commands need exactly zero arguments
 * and their own permission.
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

public class CommandHome implements CommandExecutor{

private CoBasic plugin;
	
	/**
	 * home and sethome have an executor and cfg each; sethome updates and saves its cfg, and home
	 * re-reads the file before each lookup.
	 */
	File file = new File("plugins/Cocobasic", "homes.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public CommandHome(CoBasic plugin) {
		this.plugin = plugin;
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(plugin.noPlayer);
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("home")){
			if(args.length!=0){
				p.sendMessage(plugin.prefix+"§cSyntax: /home");
				return true;
			}
			if(!p.hasPermission("cobasic.home")){
				p.sendMessage(plugin.noPermission);
				return true;
			}
			plugin.loadFile(file, cfg);
			// The check is only whether the '<uuid>.home' path is set, and it runs before getLoc
			// reads the individual keys.
			if(cfg.isSet(p.getUniqueId()+".home")){
				p.teleport(plugin.getLoc(file, cfg, p.getUniqueId() +".home"));
				p.sendMessage(plugin.prefix+"§aYou have been teleportet to your Home");
				return true;
			}
			p.sendMessage(plugin.prefix+"§cYou have not set a Home!");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("sethome")){
			if(args.length!=0){
				p.sendMessage(plugin.prefix+"§cSyntax: /sethome");
				return true;
			}
			if(!p.hasPermission("cobasic.sethome")){
				p.sendMessage(plugin.noPermission);
				return true;
				}
				cfg.set(p.getUniqueId() + ".home" + ".world", p.getLocation().getWorld().getName());
				cfg.set(p.getUniqueId() + ".home" + ".x", p.getLocation().getX());
				cfg.set(p.getUniqueId() + ".home" + ".y", p.getLocation().getY());
				cfg.set(p.getUniqueId() + ".home" + ".z", p.getLocation().getZ());
				cfg.set(p.getUniqueId() + ".home" + ".Yaw", p.getLocation().getYaw());
				cfg.set(p.getUniqueId() + ".home" + ".Pitch", p.getLocation().getPitch());
				// The whole config is written back, so the homes of all players held in cfg are
				// saved together.
				plugin.saveFile(file, cfg);
				p.sendMessage(plugin.prefix+"§aHome set!");
				return true;				
			}
		return false;
		}
	}
