// Stand-in for the Bukkit server API: a player is about to be hurt by another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

	public EntityDamageByEntityEvent(Player entity) {
		super(entity);
	}
}
