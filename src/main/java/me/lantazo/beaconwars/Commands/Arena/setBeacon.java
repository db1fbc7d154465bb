/*
 * Lets a player with Perms.setbeaconPerm, rather than the arenaPerm the other arena commands
 * check, set an arena's beacon through API.setBeacon. The arena name is the first argument and
 * must already have an Arena.<name> config entry.
 */
package me.lantazo.beaconwars.Commands.Arena;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;
import me.lantazo.beaconwars.Utils.Perms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class setBeacon implements CommandExecutor{
	Player p;
	Plugin pl = Main.pl;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player)sender;
		
		if (!p.hasPermission(Perms.setbeaconPerm)) {
			p.sendMessage(Main.perms);
			return true;
		}
		
		if(args.length == 0){
			p.sendMessage(Main.prefix+"Use: §f/bwbeacon <arena>§b.");
			return true;
		}
		
		String arena = args[0];
		
		// The config is read through the plugin on each call, so the check uses the configuration
		// object held at that moment.
		if(pl.getConfig().getString("Arena."+arena) == null){
			p.sendMessage(Main.prefix+"Arena doesn't exist.");
			return true;
		}
		
		API.setBeacon(p, arena);
		
		return true;
	}
}
