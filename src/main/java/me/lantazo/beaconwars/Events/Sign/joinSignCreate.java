/*
 * Turns a sign written as "[bw]", "join" and an arena name into a coloured join sign when the
 * writer holds the sign-creation permission. Otherwise it tells the writer and removes the sign
 * block.
 */
package me.lantazo.beaconwars.Events.Sign;

import me.lantazo.beaconwars.Main;
import me.lantazo.beaconwars.Utils.Perms;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class joinSignCreate implements Listener
{
	@EventHandler
	public void jsc(SignChangeEvent e)
	{
		if (e.getLine(0).equals("[bw]"))
		{
			if (e.getLine(1).equals("join") && !e.getLine(2).isEmpty())
			{
				if (e.getPlayer().hasPermission(Perms.joinsignPerm))
				{
					e.setLine(0, "§f[§9BW§f]");
					e.setLine(1, "§bJoin");
					// The arena name moves from line 3 to line 4
					e.setLine(3, "§f" + e.getLine(2));
					// For example, "[bw]", "join", "alpha" becomes "[BW]", "Join", an empty line,
					// "alpha".
					e.setLine(2, null);
				}
				else
				{
					e.getPlayer().sendMessage(Main.perms);
					e.setCancelled(true);
					e.getBlock().setType(Material.AIR);
					
					return;
				}
			}
		}
	}
}
