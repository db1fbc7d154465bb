/*
 * Takes a player out of the running game. The player must be in Main.inGame; they are removed,
 * API.endOfGame handles their exit, and both they and the players still in the game are told.
 */
package me.lantazo.beaconwars.Commands.Game;

import me.lantazo.beaconwars.API.API;
import me.lantazo.beaconwars.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class leaveGame implements CommandExecutor{
	Player p;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player) sender;
		
		if(!Main.inGame.contains(p)){
			p.sendMessage(Main.prefix + "You are not ingame.");
			return true;
		}
		// Removal comes before the broadcast loop, so the leaving player is not among those who
		// get the "has left" message.
		Main.inGame.remove(p);
		API.endOfGame(p);
		p.sendMessage(Main.prefix + "You have left the game.");
		
		for(Player all : Main.inGame){
			all.sendMessage(Main.prefix + "§f" + p.getName() + " §bhas left the game.");
		}
		return true;
	}
}
