// Stand-in for the Bukkit API: an event on a block, caused by a player.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockEvent extends PlayerEvent {
	final Block block;

	public BlockEvent(Player player, Block block) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
