/*
 * Handles the arena-list command. Non-player senders are turned away, then players lacking
 * Perms.arenaPerm, and anyone left is handed to API.getArenaList, which produces the listing.
 */
package me.lantazo.beaconwars.Commands.Arena;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;
import me.lantazo.beaconwars.Utils.Perms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class arenaList implements CommandExecutor{
	/**
	 * Set to the current sender on every call; no later call relies on its earlier value.
	 */
	Player p;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player) sender;
		
		if (!p.hasPermission(Perms.arenaPerm)) {
			p.sendMessage(Main.perms);
			return true;
		}
		
		API.getArenaList(p);
		return true;
	}
}
