/*
 * Lets a player with Perms.sethubPerm set the hub through API.sethub. Unlike the arena commands,
 * it takes no arguments and checks no config entry, so any extra arguments are ignored.
 */
package me.lantazo.beaconwars.Commands.Arena;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;
import me.lantazo.beaconwars.Utils.Perms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setHub implements CommandExecutor{
	Player p;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player) sender;
		
		if(!p.hasPermission(Perms.sethubPerm)){
			p.sendMessage(Main.perms);
			return true;
		}
		
		API.sethub(p);
		
		return true;
	}
}
