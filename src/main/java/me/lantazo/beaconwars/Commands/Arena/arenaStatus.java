/*
 * Handles the arena status command for players holding Perms.arenaPerm. It checks, in order, the
 * sender type, the permission, that a name was given and that the config has an Arena.<name>
 * entry, then delegates to API.getArenaStatus. Each failed check sends a message and stops.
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

public class arenaStatus implements CommandExecutor{
	Player p;
	/**
	 * The config is fetched once, when the executor is constructed, so Main.pl must already be set
	 * by then.
	 */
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
			p.sendMessage(Main.prefix+"Use: §f/bwstatus <arena>§b.");
			return true;
		}
		
		// Only the first argument is used; for example, /bwstatus foo bar looks up Arena.foo and
		// ignores bar.
		String arena = args[0];		
		
		if(cf.getString("Arena."+arena) == null){
			p.sendMessage(Main.prefix+"Arena doesn't exist.");
			return true;
		}
		
		API.getArenaStatus(p, arena);
		
		
		return true;
	}
}
