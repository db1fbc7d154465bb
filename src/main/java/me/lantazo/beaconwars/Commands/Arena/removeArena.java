/*
 * Handles arena removal. Non-players and players without Perms.arenaPerm are turned away, a
 * missing name gets a usage hint, and a name with no Arena.<name> config entry is reported as
 * unknown; only then is API.removeArena called.
 */
package me.lantazo.beaconwars.Commands.Arena;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;
import me.lantazo.beaconwars.Utils.Perms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class removeArena implements CommandExecutor{
	Player p;
	FileConfiguration cf = Main.pl.getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player) sender;
		
		if(!p.hasPermission(Perms.arenaPerm)){
			p.sendMessage(Main.perms);
			return true;
		}
		
		if(args.length == 0){
			p.sendMessage(Main.prefix+"Use: §f/bwremove <name>§b.");
			return true;
		}
		
		String arena = args[0];
		
		if(cf.getString("Arena."+arena) == null){
			p.sendMessage(Main.prefix+"Arena doesn't exist.");
			return true;
		}
		
		API.removeArena(p, arena);
		
		// Returning true on every path keeps Bukkit from also printing the command's usage text.
		return true;
	}
	
}
