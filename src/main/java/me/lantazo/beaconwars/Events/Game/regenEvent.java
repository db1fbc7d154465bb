/*
 * Cancels every kind of health regeneration for players in Main.inGame, so lost health does not
 * come back during a game.
 */
package me.lantazo.beaconwars.Events.Game;

import me.lantazo.beaconwars.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class regenEvent implements Listener
{
	
	Player p;
	
	@EventHandler
	public void regen(EntityRegainHealthEvent e)
	{
		// Entities that are not players are ignored.
		if (e.getEntity() instanceof Player)
		{
			p = (Player) e.getEntity();
			
			if (Main.inGame.contains(p))
			{
				e.setCancelled(true);
				return;
			}
		}
		
	}

}
