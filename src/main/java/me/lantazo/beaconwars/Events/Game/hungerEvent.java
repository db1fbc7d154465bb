/*
 * Cancels every food level change for players in Main.inGame, so their hunger stays fixed during a
 * game.
 */
package me.lantazo.beaconwars.Events.Game;

import me.lantazo.beaconwars.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class hungerEvent implements Listener
{
	Player p;
	
	@EventHandler
	public void hunger(FoodLevelChangeEvent e)
	{
		p = (Player) e.getEntity();
		
		if (Main.inGame.contains(p))
		{
			e.setCancelled(true);
			return;
		}
	}
}
