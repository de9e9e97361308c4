/*
 * Protects players named in plugin.afk from damage and takes them off that list, with a broadcast,
 * when they move to another block, chat, or run a command other than /afk. The chat handler also
 * translates '&' color codes.
 */
package de.melvevio.cobasic.Listener;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class ListenerAFK implements Listener {
	
	private CoBasic plugin;
	
	public ListenerAFK(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Entities are matched by name, so any entity whose getName equals a listed name is
		// shielded.
		if(plugin.afk.contains(e.getEntity().getName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if(plugin.afk.contains(e.getEntity().getName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(plugin.afk.contains(e.getPlayer().getName())) {
			// Only a change of block coordinates counts: moving from x 10.2 to 10.8 stays in block
			// 10 and keeps the player AFK, as does turning the head.
			if(e.getFrom().getBlockX() == e.getTo().getBlockX() && e.getFrom().getBlockY() == e.getTo().getBlockY() && e.getFrom().getBlockZ() == e.getTo().getBlockZ()) {
				return;
			} else {
				plugin.afk.remove(e.getPlayer().getName());
				Bukkit.broadcastMessage(plugin.prefix+"§b"+e.getPlayer().getName()+" §6is no longer AFK.");
			}
		}
	}
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(plugin.afk.contains(e.getPlayer().getName())) {
			if(e.getMessage() != null) {
				plugin.afk.remove(e.getPlayer().getName());
				Bukkit.broadcastMessage(plugin.prefix+"§b"+e.getPlayer().getName()+" §6is no longer AFK.");
			}
		}
		// Without this permission, '&' sequences stay in the message as literal text.
		if(e.getPlayer().hasPermission("cobasic.chatcolor")) {
		e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
		
		// apply '&' color codes in the display name
		e.getPlayer().setDisplayName(ChatColor.translateAlternateColorCodes('&', e.getPlayer().getDisplayName()));
		
	}
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if(plugin.afk.contains(e.getPlayer().getName())) {
			// Only the first word is compared, ignoring case, so "/afk now" or "/AFK" leave the
			// status unchanged.
			if(!e.getMessage().split(" ")[0].equalsIgnoreCase("/afk")) {
				plugin.afk.remove(e.getPlayer().getName());
				Bukkit.broadcastMessage(plugin.prefix+"§b"+e.getPlayer().getName()+" §6is no longer AFK.");
			}
		}
	}
}
