/*
 * When a quitting player is in Main.inGame, removes them from it and clears their inventory
 * through API.clearInv, so they no longer count as in the game after leaving.
 */
package me.lantazo.beaconwars.Events.Chat;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class quitEvent implements Listener{
	Player p;
	
	@EventHandler
	public void quit(PlayerQuitEvent e) {
		p = e.getPlayer();
		
		if(Main.inGame.contains(p)){
			Main.inGame.remove(p);
			API.clearInv(p);
		}
	}
}
