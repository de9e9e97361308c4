/*
 * Handles the /warp, /setwarp and /delwarp commands for players, keeping each warp as keys under
 * its name in a YAML file. Each branch checks the argument count, then the permission, then calls
 * plugin.loadFile on the shared cfg before using it, and a warp counts as existing only when its
 * "<name>.world" key is set.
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

public class CommandWarp implements CommandExecutor {

	private CoBasic plugin;

	public CommandWarp(CoBasic plugin) {
		this.plugin = plugin;
	}

	/**
	 * The relative path resolves against the server's working directory, and both fields are
	 * created once per executor and shared by all three commands.
	 */
	File file = new File("plugins/Cocobasic", "warps.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch needs a player to teleport or to take a location from, so other senders
		// only get the noPlayer message.
		if (!(sender instanceof Player)) {
			sender.sendMessage(plugin.noPlayer);
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("warp")) {
			if (args.length == 1) {
				if (p.hasPermission("cobasic.warp")) {
					plugin.loadFile(file, cfg);
					// Warp names are used unchanged as config paths, so lookups are
					// case-sensitive: a warp set as Spawn is not found by /warp spawn.
					if (cfg.isSet(args[0] + ".world")) {
						p.teleport(plugin.getLoc(file, cfg, args[0]));
					} else {
						p.sendMessage(plugin.prefix+"§cThis Warp does not exist!");
						return true;
					}
					return true;
				} else {
					p.sendMessage(plugin.noPermission);
					return true;
				}
			} else {
				p.sendMessage(plugin.prefix + "§cSyntax: /warp <WarpName>");
				return true;
			}
			

		} else if (cmd.getName().equalsIgnoreCase("setwarp")) {
			if (args.length == 1) {
				if (p.hasPermission("cobasic.warp.set")) {
					plugin.loadFile(file, cfg);
					if (!cfg.isSet(args[0] + ".world")) {
						// Stores the world by name plus coordinates and view direction as six
						// keys, then saves the file before replying.
						cfg.set(args[0] + ".world", p.getLocation().getWorld().getName());
						cfg.set(args[0] + ".x", p.getLocation().getX());
						cfg.set(args[0] + ".y", p.getLocation().getY());
						cfg.set(args[0] + ".z", p.getLocation().getZ());
						cfg.set(args[0] + ".Yaw", p.getLocation().getYaw());
						cfg.set(args[0] + ".Pitch", p.getLocation().getPitch());
						plugin.saveFile(file, cfg);
						p.sendMessage(plugin.prefix + "§aWarp: §b" + args[0] + " §acreated!");
						return true;
					} else {
						p.sendMessage(plugin.prefix+"§cThis Warp already exist!");
						return true;
					}
				} else {
					p.sendMessage(plugin.noPermission);
					return true;
				}
			} else {
				p.sendMessage(plugin.prefix + "§cSyntax: /setwarp <WarpName>");
				return true;
			}
		} else if (cmd.getName().equalsIgnoreCase("delwarp")) {
			if (args.length == 1) {
				if (p.hasPermission("cobasic.warp.del")) {
					plugin.loadFile(file, cfg);
					if (cfg.isSet(args[0] + ".world")) {
						// Setting a key to null removes it, which clears the world key, so a later
						// /setwarp with this name passes the existence check.
						cfg.set(args[0] + ".world", null);
						cfg.set(args[0] + ".x", null);
						cfg.set(args[0] + ".y", null);
						cfg.set(args[0] + ".z", null);
						cfg.set(args[0] + ".Yaw", null);
						cfg.set(args[0] + ".Pitch", null);
						plugin.saveFile(file, cfg);
						p.sendMessage(plugin.prefix + "§aWarp deleted!");
						return true;
					} else {
						p.sendMessage(plugin.prefix+"§cThis Warp does not exist!");
						return true;
					}
				} else {
					p.sendMessage(plugin.noPermission);
					return true;
				}
			} else {
				p.sendMessage(plugin.prefix + "§cSyntax: /delwarp <WarpName>");
				return true;
			}
		}
		// Reached only for a command name none of the branches handles, and returning false lets
		// Bukkit show the command's usage text.
		return false;

	}
}
