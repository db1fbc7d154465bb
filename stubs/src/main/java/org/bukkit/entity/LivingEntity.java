// Stand-in for the Bukkit API: something that has health and can be killed.
package org.bukkit.entity;

public class LivingEntity {
	Player killer;
	double health = 20;

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// There is no upper bound here, while Bukkit rejects health above the maximum.
		this.health = health;
	}
}
