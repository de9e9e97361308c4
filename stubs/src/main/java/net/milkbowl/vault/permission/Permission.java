// Stand-in for Vault's permission API: the permission groups a permissions plug-in keeps.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public abstract class Permission {

	public abstract String getPrimaryGroup(Player player);
}
