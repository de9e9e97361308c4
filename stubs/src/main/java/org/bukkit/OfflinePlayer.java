// Stand-in for the Bukkit server API: a player known to the server, online or not.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	Player getPlayer();
}
