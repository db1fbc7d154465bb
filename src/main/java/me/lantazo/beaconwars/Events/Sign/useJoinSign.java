/*
 * Right-clicking a join sign joins the player to the arena named on its fourth line through
 * API.joinGame. The sign's first two lines must match what the sign-creation handler writes. It
 * then logs the join and stores the arena in Main.getArena under the player.
 */
package me.lantazo.beaconwars.Events.Sign;

import java.util.logging.Logger;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class useJoinSign implements Listener 
{
	
	Player p;
	
	Block b;
	
	Logger log = Main.pl.getLogger();
	
	@EventHandler
	public void ujs(PlayerInteractEvent e)
	{
		p = e.getPlayer();
		
		b = e.getClickedBlock();
		
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			// All three sign materials are checked, so both standing and wall signs work.
			if (b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN || b.getType() == Material.SIGN)
			{
				Sign sign = (Sign) b.getState();
				if (sign.getLine(0).equals("§f[§9BW§f]")) 
				{
					if (sign.getLine(1).equals("§bJoin")) 
					{
						// Colour codes are stripped, so "§falpha" gives "alpha".
						API.joinGame(p, ChatColor.stripColor(sign.getLine(3)));
						log.info(p.getName() + "Has joined a game. (Arena: " + sign.getLine(3).toUpperCase() + ")");
						Main.getArena.put(p, ChatColor.stripColor(sign.getLine(3)));
						return;
					}
				}
			}
		}
	}
}
