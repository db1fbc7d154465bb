// Stand-in for the Bukkit API: a player online on the stand-in server; what it is sent is printed as [NAME] text.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	final String name;
	final boolean op;
	final PrintStream out;
	final PlayerInventory inventory = new PlayerInventory();
	Location location;
	boolean flying;
	int foodLevel = 20;

	public Player(String name, boolean op, Location location, PrintStream out) {
		this.name = name;
		this.op = op;
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Ignores the permission name and answers with op alone, whereas Bukkit checks the named
		// permission.
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public boolean isOnGround() {
		return !flying;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Empty here; in Bukkit it resends the inventory to the client.
	 */
	public void updateInventory() {
	}
}
