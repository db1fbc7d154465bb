/*
 * Static helpers that keep arenas, the hub, spawn points and beacons in the plugin config and act
 * on players with them. Each arena lives under "Arena.<name>" with World, Online, Time, Date,
 * Spawnpoint.* and Beacon.* keys, the hub under "Hub.*", and the names under "ArenaList".
 * createArena must run first, because it stores the World that teleportToArena and resetArena
 * read. setSpawnpoint must run before joinGame, since absent coordinates read as 0. joinGame moves
 * a player in and hands out the kit, and endOfGame sends them to the hub and strips the inventory.
 */
package me.lantazo.beaconwars.API;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import me.lantazo.beaconwars.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class API {

	/**
	 * Read once when the class is first used, so Main.onEnable must already have set Main.pl by
	 * then.
	 */
	static Plugin pl = Main.pl;
	/**
	 * Loaded from config only once; createArena and removeArena change this list and write the
	 * whole list back.
	 */
	public static List<String> arenaList = pl.getConfig().getStringList("ArenaList");
	
	/**
	 * Both formats use the server's default time zone; HH is the 24-hour clock and the date is day
	 * first.
	 */
	static SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
	static SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
	
	/**
	 * The world is taken from the player, but the spawn point and beacon are set by their own
	 * commands later.
	 */
	public static void createArena(Player p, String arena) {
		pl.getConfig().set("Arena."+arena+".World", p.getWorld().getName());
		pl.getConfig().set("Arena."+arena+".Online", true);
		pl.getConfig().set("Arena."+arena+".Time", sdfTime.format(Calendar.getInstance().getTime()));
		pl.getConfig().set("Arena."+arena+".Date", sdfDate.format(Calendar.getInstance().getTime()));
		arenaList.add(arena);
		pl.getConfig().set("ArenaList", arenaList);
		pl.saveConfig();
		p.sendMessage(Main.prefix + "Arena §f" + arena + " §bcreated.");
	}
	
	public static void removeArena(Player p, String arena) {
		// Nulling the section deletes the arena's whole subtree, spawn point and beacon included.
		pl.getConfig().set("Arena."+arena, null);
		arenaList.remove(arena);
		pl.getConfig().set("ArenaList", arenaList);
		pl.saveConfig();
		p.sendMessage(Main.prefix + "Arena §f" + arena + " §bhas been removed.");
	}
	
	/**
	 * Reads the in-memory list, not the config file.
	 */
	public static void getArenaList(Player p) {
		p.sendMessage("§f-----§9BeaconWars Arena's§f-----");
		for(String arenaName : arenaList) {
			p.sendMessage("§b► §f" + arenaName);
		}
	}
	
	public static void getArenaStatus(Player p, String arena) {
		p.sendMessage("§bArena status from arena §f" + arena + "§b:");
		// getBoolean gives false when the key is absent, so an unknown arena shows False and its
		// other lines show "null".
		if(pl.getConfig().getBoolean("Arena."+arena+".Online")) {
			p.sendMessage("§bOnline: §fTrue");
		} else {
			p.sendMessage("§bOnline: §fFalse");
		}
		p.sendMessage("§bWorld: §f" + pl.getConfig().getString("Arena."+arena+".World"));
		p.sendMessage("§bDate of creation: §f" + pl.getConfig().getString("Arena."+arena+".Date"));
		p.sendMessage("§bTime of creation: §f" + pl.getConfig().getString("Arena."+arena+".Time"));
	}
	
	public static void joinGame(Player p, String arena) {
		// A player who joins again is listed once.
		if(!Main.inGame.contains(p)) {
			Main.inGame.add(p);
		}
		// The teleport comes before the kit, and getJoinItems only overwrites armor and slots 0, 1
		// and 8, leaving other items in place.
		teleportToArena(p, arena);
		p.sendMessage(Main.prefix + "You have joined the game.");
		getJoinItems(p);
	}
	
	public static void endOfGame(Player p) {
		teleportToHub(p);
		clearInv(p);
	}
	
	public static void clearInv(Player p) {
		p.getInventory().clear();
		// The armor slots are emptied explicitly as well as the main contents.
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		p.updateInventory();
	}
	
	public static void getJoinItems(Player p) {
		ItemStack helmet = new ItemStack(Material.IRON_HELMET);
		ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
		ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
		ItemStack boots = new ItemStack(Material.IRON_BOOTS);
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack bow = new ItemStack(Material.BOW);
		ItemStack arrow = new ItemStack(Material.ARROW, 20);
		
		p.getInventory().setHelmet(helmet);
		p.getInventory().setChestplate(chestplate);
		p.getInventory().setLeggings(leggings);
		p.getInventory().setBoots(boots);
		p.getInventory().setItem(0,sword);
		p.getInventory().setItem(1,bow);
		// Slot 8 is the last hotbar slot; the stack holds 20 arrows.
		p.getInventory().setItem(8, arrow);
		p.updateInventory();
	}
	
	public static void sethub(Player p) {
		// A hub is only saved while the player stands on the ground, so the refusal also covers
		// jumping or falling.
		if(!p.isFlying() && p.isOnGround()) {
			pl.getConfig().set("Hub.World", p.getWorld().getName());
			// Block coordinates are stored, floored from the position: x 10.7 becomes 10 and -3.2
			// becomes -4, so teleports land on the block corner.
			pl.getConfig().set("Hub.X", p.getLocation().getBlockX());
			pl.getConfig().set("Hub.Y", p.getLocation().getBlockY());
			pl.getConfig().set("Hub.Z", p.getLocation().getBlockZ());
			pl.getConfig().set("Hub.Pitch", p.getLocation().getPitch());
			pl.getConfig().set("Hub.Yaw", p.getLocation().getYaw());
			pl.saveConfig();
			p.sendMessage(Main.prefix + "Hub has been set.");
		} else {
			p.sendMessage(Main.prefix + "You can't set the hub while flying.");
		}
	}
	
	public static void teleportToHub(Player p) {
		// With no hub set, or its world unknown, there is no world and the player is not moved.
		World w = Bukkit.getWorld(pl.getConfig().getString("Hub.World", ""));
		int x = pl.getConfig().getInt("Hub.X");
		int y = pl.getConfig().getInt("Hub.Y");
		int z = pl.getConfig().getInt("Hub.Z");
		// Pitch and yaw are saved as floats and read back as doubles, so a cast is needed.
		float pitch = (float) pl.getConfig().getDouble("Hub.Pitch");
		float yaw = (float) pl.getConfig().getDouble("Hub.Yaw");
		// Bukkit's Location takes yaw before pitch, which is the reverse of the order they are
		// read here.
		Location hub = new Location(w, x, y ,z, yaw, pitch);
		if(w != null) {
			p.teleport(hub);
		}
	}
	
	public static void setSpawnpoint(Player p, String arena) {
		// No world is saved here; teleportToArena uses the arena's World from createArena.
		pl.getConfig().set("Arena."+arena+".Spawnpoint.X", p.getLocation().getBlockX());
		pl.getConfig().set("Arena."+arena+".Spawnpoint.Y", p.getLocation().getBlockY());
		pl.getConfig().set("Arena."+arena+".Spawnpoint.Z", p.getLocation().getBlockZ());
		pl.getConfig().set("Arena."+arena+".Spawnpoint.Pitch", p.getLocation().getPitch());
		pl.getConfig().set("Arena."+arena+".Spawnpoint.Yaw", p.getLocation().getYaw());
		pl.saveConfig();
		p.sendMessage(Main.prefix + "Spawnpoint for arena §f" + arena + " §bhas been set to:");
		p.sendMessage(Main.prefix + "[§f" + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + "§b]");
	}
	
	public static void teleportToArena(Player p, String arena) {
		World w = Bukkit.getWorld(pl.getConfig().getString("Arena."+arena+".World"));
		int x = pl.getConfig().getInt("Arena."+arena+".Spawnpoint.X");
		int y = pl.getConfig().getInt("Arena."+arena+".Spawnpoint.Y");
		int z = pl.getConfig().getInt("Arena."+arena+".Spawnpoint.Z");
		float pitch = (float) pl.getConfig().getDouble("Arena."+arena+".Spawnpoint.Pitch");
		float yaw = (float) pl.getConfig().getDouble("Arena."+arena+".Spawnpoint.Yaw");
		// Absent spawn keys read as 0, so an arena without a spawn point sends players to 0, 0, 0.
		p.teleport(new Location(w, x, y ,z, yaw, pitch));
	}
	
	public static void setBeacon(Player p, String arena) {
		// The beacon goes into the block the player is standing on
		Block b = p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-1, p.getLocation().getBlockZ());
		b.setType(Material.BEACON);
		pl.getConfig().set("Arena."+arena+".Beacon.X", p.getLocation().getBlockX());
		// The lowered Y is stored so that resetArena rebuilds the beacon in the same block.
		pl.getConfig().set("Arena."+arena+".Beacon.Y", p.getLocation().getBlockY()-1);
		pl.getConfig().set("Arena."+arena+".Beacon.Z", p.getLocation().getBlockZ());
		pl.saveConfig();
	}
	
	/**
	 * Restores the beacon block at the saved coordinates in the arena's world.
	 */
	public static void resetArena(Player p, String arena) {
		World w = Bukkit.getWorld(pl.getConfig().getString("Arena."+arena+".World"));
		int x = pl.getConfig().getInt("Arena."+arena+".Beacon.X");
		int y = pl.getConfig().getInt("Arena."+arena+".Beacon.Y");
		int z = pl.getConfig().getInt("Arena."+arena+".Beacon.Z");
		w.getBlockAt(x, y, z).setType(Material.BEACON);
	}
}
