/*
 * Announces and cleans up player deaths for players listed in Main.inGame. The entity-death
 * handler, when another player made the kill, tells everyone in the game who killed whom and then
 * tells the victim directly. The player-death handler hides the server's own death message for
 * those players and drops nothing. Deaths with no killing player get no announcement.
 */
package me.lantazo.beaconwars.Events.Game;

import me.lantazo.beaconwars.Main;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class hitEvent implements Listener 
{
	
	Player p;
	
	
	@EventHandler
    public void onEntityDeath(EntityDeathEvent event)
    {
        LivingEntity entity = event.getEntity();
        if(entity instanceof Player) 
        {
            Player killed = (Player)entity;
            // Deaths without a killing player (fall, lava, ...) have no killer to report
            if (killed.getKiller() == null)
            {
            	return;
            }
            String dead = killed.getDisplayName();
            String killer = killed.getKiller().getDisplayName();
            // The victim must be in the game, so kills outside it are ignored.
            if (Main.inGame.contains(entity) && Main.inGame.contains(killed))
            {
            	for (Player all : Main.inGame)
            	{
            		// Display names are used, so any nickname or colour set on them shows in the
            		// message.
            		all.sendMessage(Main.prefix + "§f" + dead + " §bwas killed by §f" + killer + "§b.");
            	}

                killed.sendMessage(Main.prefix + "You have been killed by §f" + killer + "§b.");
                return;
            }
            
        }
    }

		@EventHandler
		public void message(PlayerDeathEvent e)
		{
			p = e.getEntity();
			
			if (Main.inGame.contains(p))
			{
				e.setDeathMessage(null);
				// Clearing the drop list leaves no items on the ground.
				e.getDrops().clear();
				return;
			}
			
		}

}
