// Stand-in for the Bukkit API: a world that keeps its blocks.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final String name;
	final Map<String, Block> blocks = new HashMap<String, Block>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block());
	}

	@Override
	public String toString() {
		return name;
	}
}
