/*
 * Plugin entry point: onEnable publishes the instance in a static field, binds command executors
 * and event listeners, then writes config defaults. Its static fields hold state that other
 * classes share: the chat prefix, the permission-denied message, the list of players in a game and
 * a player-to-arena map.
 */
package me.lantazo.beaconwars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import me.lantazo.beaconwars.Commands.Arena.arenaList;
import me.lantazo.beaconwars.Commands.Arena.arenaStatus;
import me.lantazo.beaconwars.Commands.Arena.createArena;
import me.lantazo.beaconwars.Commands.Arena.removeArena;
import me.lantazo.beaconwars.Commands.Arena.setBeacon;
import me.lantazo.beaconwars.Commands.Arena.setHub;
import me.lantazo.beaconwars.Commands.Arena.setSpawnpoint;
import me.lantazo.beaconwars.Commands.Game.leaveGame;
import me.lantazo.beaconwars.Events.Blocks.breakBlock;
import me.lantazo.beaconwars.Events.Chat.chatEvent;
import me.lantazo.beaconwars.Events.Chat.quitEvent;
import me.lantazo.beaconwars.Events.Game.hitEvent;
import me.lantazo.beaconwars.Events.Game.hungerEvent;
import me.lantazo.beaconwars.Events.Game.regenEvent;
import me.lantazo.beaconwars.Events.Game.respawnEvent;
import me.lantazo.beaconwars.Events.Sign.joinSignCreate;
import me.lantazo.beaconwars.Events.Sign.useJoinSign;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	Logger log = getLogger();
	/**
	 * Static so that API and other classes can reach the config without a reference to this
	 * instance.
	 */
	public static Plugin pl;
	
	public static String prefix = "§f[§9BW§f] §b";
	public static String perms = prefix + "You do not have enough permissions to do that.";
	/**
	 * Players in a game, in join order; joinGame checks contains before adding.
	 */
	public static ArrayList<Player> inGame = new ArrayList<Player>();
	/**
	 * Keyed by the Player object, with the arena name as the value.
	 */
	public static HashMap<Player, String> getArena = new HashMap<Player, String>();
	
	public void onEnable() {
		// This must come first, because API copies Main.pl into its own field when that class is
		// first loaded.
		pl = this;
		log.info("Loading commands....");
		registerCommands();
		log.info("Commands loaded.");
		log.info("Loading events....");
		registerEvents();
		log.info("Events loaded.");
		log.info("Plugin enabled.");
		log.info("Loading config....");
		setupConfig();
		log.info("Config loaded.");
	}
	
	public void onDisable() {
		log.info("Beaconwars >> Plugin disabled.");
	}

	public void registerCommands() {		
		// Each name must be declared in plugin.yml; otherwise getCommand returns null and
		// setExecutor throws.
		getCommand("bwcreate").setExecutor(new createArena());
		getCommand("bwremove").setExecutor(new removeArena());
		getCommand("bwlist").setExecutor(new arenaList());
		getCommand("bwstatus").setExecutor(new arenaStatus());
		getCommand("bwsethub").setExecutor(new setHub());
		getCommand("bwspawnpoint").setExecutor(new setSpawnpoint());
		getCommand("bwleave").setExecutor(new leaveGame());
		getCommand("bwbeacon").setExecutor(new setBeacon());
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new joinSignCreate(), this);
		pm.registerEvents(new useJoinSign(), this);
		pm.registerEvents(new breakBlock(), this);
		pm.registerEvents(new quitEvent(), this);
		pm.registerEvents(new hungerEvent(), this);
		pm.registerEvents(new chatEvent(), this);
		pm.registerEvents(new hitEvent(), this);
		pm.registerEvents(new regenEvent(), this);
		pm.registerEvents(new respawnEvent(), this);
	}
	
	public void setupConfig() {
		FileConfiguration cf = getConfig();
		
		// copyDefaults writes registered defaults into keys that are not already set, and
		// saveConfig then writes the file to disk.
		cf.options().copyDefaults(true);
		cf.addDefault("ArenaList", "");
		saveConfig();
	}
}
