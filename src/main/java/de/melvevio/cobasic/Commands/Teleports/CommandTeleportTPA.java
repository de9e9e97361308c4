/*
 * Manages teleport requests between online players through a map from each target to the players
 * who asked to come to them. '/tpa <player>' appends the sender to that target's list and tells
 * the target how to answer. '/tpa accept <player>' removes the named requester from the sender's
 * list and teleports the requester to the sender, while '/tpa deny <player>' removes the requester
 * without teleporting.
 */
package de.melvevio.cobasic.Commands.Teleports;

import de.melvevio.cobasic.CoBasic;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTeleportTPA implements CommandExecutor {

	private CoBasic plugin;

	public CommandTeleportTPA(CoBasic plugin) {
		this.plugin = plugin;

	}
	/**
	 * The map is static, so every instance shares one request table. Keys are targets and values
	 * are requesters in the order they asked, and a list stays in the map after it becomes empty.
	 */
	public static HashMap<Player, ArrayList<Player>> requests = new HashMap<Player, ArrayList<Player>>();	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("cobasic.tpa")){		
				if(args.length==1){
					Player t = Bukkit.getPlayer(args[0]);
						if(t!=null){
							if(requests.containsKey(t)){
								// The list allows duplicates: asking twice adds the sender twice,
								// and each accept or deny removes only one occurrence.
								requests.get(t).add(p);
								}else{
								ArrayList<Player>req = new ArrayList<Player>();
								req.add(p);
								requests.put(t, req);
								}
							p.sendMessage(plugin.prefix +"§aTPA-Request was sended to §b" + t.getName());
							t.sendMessage(plugin.prefix +"§b" + p.getName() + " wants to teleport to you!");
							t.sendMessage(plugin.prefix + "§aAccept: §9/tpa accept "+p.getName());
							t.sendMessage(plugin.prefix + "§cReject: §9/tpa deny "+p.getName());
						}else{
							p.sendMessage(plugin.prefix + "§cPlayer is offline!");		
						}
						return true;
					}			
					if(args.length==2){
						if(args[0].equalsIgnoreCase("accept")){
							Player t = Bukkit.getPlayer(args[1]);
							if(t!=null){
								// Here p is the player who was asked and t is the requester, the
								// reverse of the roles in the one-argument branch.
								if(requests.containsKey(p)){								
									if(requests.get(p).contains(t)){
										requests.get(p).remove(t);
										// The requester moves to the acceptor's location as it is
										// at the moment of accepting.
										t.teleport(p.getLocation());
										p.sendMessage(plugin.prefix + "§aYou have the TPA-Request from "+t.getName()+" accepted.");
										t.sendMessage(plugin.prefix + "§b"+ p.getName() + " §ahas your TPA-Request accepted.");
									}
									else{
										p.sendMessage(plugin.prefix + "§b"+ t.getName() + " §cwill not to you.");
									}
								}else{
									p.sendMessage(plugin.prefix + "§b"+ t.getName() + " §cwill not to you.");
								}
							}else{
								p.sendMessage(plugin.prefix + "§cPlayer is offline!");	
							}
						}
						if(args[0].equalsIgnoreCase("deny")){
							Player t = Bukkit.getPlayer(args[1]);
							if(t!=null){
								if(requests.containsKey(p)){								
									if(requests.get(p).contains(t)){
										requests.get(p).remove(t);
										p.sendMessage(plugin.prefix+ "§cYou have the TPA-Request from "+t.getName() +" rejected.");
										t.sendMessage(plugin.prefix+ "§c"+p.getName() +" has your TPA-Request rejected.");
									}
									else{
										p.sendMessage(plugin.prefix + "§c" + t.getName() + " will not to you.");
									}
								}else{
									p.sendMessage(plugin.prefix+ "§c" + t.getName() + " will not to you.");
								}
							}else{
								p.sendMessage(plugin.prefix + "§cPlayer is offline!");	
							}
						}
					}
			}else{
				p.sendMessage(plugin.noPermission);
			}
		}else{
			sender.sendMessage("§cYou are not a Player!");
		}
		// This check runs after every other branch and for any sender, so more than two arguments
		// only produce this syntax message.
		if(args.length>2){
			sender.sendMessage("§cSyntax: /tpa <Player>");			
		}
		return true;
	}
}
