// Stand-in for the Bukkit API: a block that keeps its type, and its lines when it is a sign.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	Material type = Material.AIR;
	BlockState state = new BlockState();

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		state = type.name().contains("SIGN") ? new Sign() : new BlockState();
	}

	public BlockState getState() {
		// This returns the live state, so sign lines change at once; Bukkit returns a snapshot
		// that needs update().
		return state;
	}
}
