/*
 * Blocks chat from players in Main.inGame. The async chat event is cancelled so the message is not
 * broadcast, and the sender gets a notice instead.
 */
package me.lantazo.beaconwars.Events.Chat;

import me.lantazo.beaconwars.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class chatEvent implements Listener {
	Player p;
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent e){
		p = e.getPlayer();
		
		if(Main.inGame.contains(p)){
			e.setCancelled(true);
			p.sendMessage("§6You can't chat if you in a beaconwars game.");
			return;
		}
	}
}
