/*
 * Two handlers see each block-break event. blockBreak ends the game when an in-game player breaks
 * a beacon, and bb cancels every other break by an in-game player, so players in a game can break
 * only beacons; other players are untouched.
 */
package me.lantazo.beaconwars.Events.Blocks;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class breakBlock implements Listener{
	Player p;
	Block b;
	
	@EventHandler
	public void blockBreak(BlockBreakEvent e){
		p = e.getPlayer();
		b = e.getBlock();
		
		// A beacon break by a player in the game ends the game; the block is cleared manually and
		// the event cancelled.
		if(b.getType() == Material.BEACON && Main.inGame.contains(p)){
			b.setType(Material.AIR);
			e.setCancelled(true);
			for(Player all : Main.inGame){
				all.sendMessage(Main.prefix+"§f"+p.getName()+" §bhas broken the beacon, and won the game.");
				// The breaker is also in Main.inGame, so endOfGame runs for the winner too.
				API.endOfGame(all);
			}
			p.sendMessage(Main.prefix+"You won the game.");
			Main.inGame.clear();
			// The arena is looked up by the breaker in Main.getArena after inGame has been
			// emptied.
			API.resetArena(p, Main.getArena.get(p));
		}
	}
	
	@EventHandler
	public void bb(BlockBreakEvent e){
		p = e.getPlayer();
		b = e.getBlock();
		
		if(Main.inGame.contains(p)){
			if(b.getType() == Material.BEACON){
				return;
			}
			e.setCancelled(true);
			return;
		}
	} 
}
