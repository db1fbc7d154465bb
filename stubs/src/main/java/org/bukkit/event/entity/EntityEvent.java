// Stand-in for the Bukkit API: an event that happens to a living entity.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityEvent extends Event {
	final LivingEntity entity;

	public EntityEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}
}
