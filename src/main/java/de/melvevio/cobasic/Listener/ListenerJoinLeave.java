/*
 * Sets join and quit messages from the plugin config, clears AFK status on join, restores saved
 * nicknames and announces first-time players.
 */
package de.melvevio.cobasic.Listener;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ListenerJoinLeave implements Listener {
	
	private CoBasic plugin;
	
	public ListenerJoinLeave(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// onLeave does not clear the list, so without this a player who left while AFK would
		// rejoin still marked.
		if(plugin.afk.contains(e.getPlayer().getName())) {
			plugin.afk.remove(e.getPlayer().getName());
		}
		if(plugin.configcfg.getBoolean("config.ServerMessages.enableJoinLeaveMessages")) {
			String msg = plugin.configcfg.getString("config.ServerMessages.JoinMessage");
			// The [player] placeholder is replaced with the name before the '&' codes are
			// translated.
			msg = msg.replace("[player]", e.getPlayer().getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', msg));		
		} else {
			// A null join message makes Bukkit show no message at all.
			e.setJoinMessage(null);	
		}
		if(e.getPlayer().hasPermission("cobasic.nick")) {
		// Nicknames are keyed by UUID, so they survive name changes, and only players holding
		// cobasic.nick get theirs back.
		if(plugin.cfgplayer.isSet(e.getPlayer().getUniqueId()+".NickName")) {
			e.getPlayer().setDisplayName(plugin.cfgplayer.getString(e.getPlayer().getUniqueId()+".NickName"));
		}
		}
		// hasPlayedBefore is false only on a player's first join to this server.
		if(!e.getPlayer().hasPlayedBefore() && plugin.configcfg.getBoolean("config.ServerMessages.enableNewPlayerMessage")) {
			String msg = plugin.configcfg.getString("config.ServerMessages.newPlayerMessage");
			msg = msg.replace("[player]", e.getPlayer().getName());
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if(plugin.configcfg.getBoolean("config.ServerMessages.enableJoinLeaveMessages")) {
			String msg = plugin.configcfg.getString("config.ServerMessages.LeaveMessage");
			msg = msg.replace("[player]", e.getPlayer().getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', msg));		
		} else {
			e.setQuitMessage(null);	
		}
	}
	
}
