/*
 * Sets a spawnpoint for a named arena through API.setSpawnpoint, guarded by Perms.arenaPerm. The
 * checks run in a fixed order (player sender, permission, argument present, arena in config), and
 * each failure replies and returns before the API is reached.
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

public class setSpawnpoint implements CommandExecutor{
	Player p;
	Plugin pl = Main.pl;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,	String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player)sender;
		
		if(!p.hasPermission(Perms.arenaPerm)){
			p.sendMessage(Main.perms);
			return true;
		}
		
		if(args.length == 0){
			p.sendMessage(Main.prefix+"Use: §f/bwspawnpoint <arena>§b.");
			return true;
		}
		
		// Only args[0] names the arena; any further arguments are ignored.
		String arena = args[0];
		
		if(pl.getConfig().getString("Arena."+arena) == null){
			p.sendMessage(Main.prefix+"Arena doesn't exist.");
			return true;
		}
		
		API.setSpawnpoint(p, arena);
		
		return true;
	}
	
}
