// Stand-in for the Bukkit API: the block and item types that the plugin uses.
package org.bukkit;

public enum Material {
	AIR, BEACON, SIGN_POST, WALL_SIGN, SIGN, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, DIAMOND_SWORD, BOW, ARROW
}
