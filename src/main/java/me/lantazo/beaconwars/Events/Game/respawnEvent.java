/*
 * When a player in Main.inGame respawns, it moves them to the hub location stored under the Hub
 * keys of the plugin config. It then removes them from the game, clears their inventory through
 * API.clearInv and logs that they are out, so a single death ends their game.
 */
package me.lantazo.beaconwars.Events.Game;

import java.util.logging.Logger;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;

public class respawnEvent implements Listener 
{
	Player p;
	
	Plugin pl = Main.pl;
	
	Logger log = Main.pl.getLogger();
	
	@EventHandler
	public void respawn(PlayerRespawnEvent e)
	{
		p = e.getPlayer();
		
		if (Main.inGame.contains(p))
		{
			// The hub world comes from the config; if it is absent or unknown the respawn location
			// is left as it is.
			World w = Bukkit.getWorld(pl.getConfig().getString("Hub.World", ""));
			
			int x = pl.getConfig().getInt("Hub.X");
			int y = pl.getConfig().getInt("Hub.Y");
			int z = pl.getConfig().getInt("Hub.Z");
			
			float pitch = (float) pl.getConfig().getDouble("Hub.Pitch");
			float yaw = (float) pl.getConfig().getDouble("Hub.Yaw");
			
			// Location takes yaw before pitch.
			Location hub = new Location(w, x, y, z, yaw, pitch);
			
			if (w != null)
			{
				e.setRespawnLocation(hub);
			}
			
			// Removal happens even when the hub world is not found, so the player leaves the game
			// either way.
			Main.inGame.remove(p);
			
			API.clearInv(p);
			
			log.info(p.getName() + " is out of the game.");
			
			return;
		}
	}

}
