// Stand-in for the Bukkit server API: the game modes a player can be in.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
