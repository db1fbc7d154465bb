// Stand-in for the Bukkit API: a player's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class FoodLevelChangeEvent extends EntityEvent {
	public FoodLevelChangeEvent(LivingEntity entity) {
		super(entity);
	}
}
