// Stand-in for the Bukkit API: health is about to come back.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityRegainHealthEvent extends EntityEvent {
	public EntityRegainHealthEvent(LivingEntity entity) {
		super(entity);
	}
}
