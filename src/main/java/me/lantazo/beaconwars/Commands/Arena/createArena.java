/*
 * Handles arena creation for players with Perms.arenaPerm. After the sender and permission checks
 * it requires a name and refuses one whose Arena.<name> config entry already exists; otherwise it
 * calls API.createArena with the player and the name.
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

public class createArena implements CommandExecutor{
	Player p;
	FileConfiguration cf = Main.pl.getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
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
			p.sendMessage(Main.prefix+"Use: §f/bwcreate <name>§b.");
			return true;
		}else{
			String arena = args[0];
			
			// This is the inverse of the other arena commands' check: a non-null value means the
			// name is taken, so a duplicate is rejected before API.createArena runs.
			if(cf.getString("Arena."+arena) != null){
				p.sendMessage(Main.prefix+"Arena already exist.");
				return true;
			}
			
			API.createArena(p, arena);
		}
		return true;
	}
}
