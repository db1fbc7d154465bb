// Stand-in for the Minecraft server: loads the plugin from plugin.yml, then plays the lines typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PrintStream out;
	final Map<String, World> worlds = new HashMap<String, World>();
	final Map<String, Player> players = new HashMap<String, Player>();
	final PluginManager pluginManager = new PluginManager();
	final Location spawn;
	JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		// Each new Server takes over the static slot without complaint, whereas Bukkit.setServer
		// refuses a second server.
		Bukkit.server = this;
		spawn = new Location(world("world"), 0, 64, 0, 0, 0);
	}

	@SuppressWarnings("unchecked")
	public void load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		Map<String, Command> commands = new HashMap<String, Command>();
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.getLogger().setUseParentHandlers(false);
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin.init(new File(pluginsFolder, name), commands);
		// Only onEnable is called here; Bukkit calls onLoad before it.
		plugin.onEnable();
	}

	World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	Block block(World world, String[] words, int at) {
		return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
	}

	Player online(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online.");
		}
		return player;
	}

	<T extends Event> T call(T event) throws Exception {
		pluginManager.callEvent(event);
		return event;
	}

	public void handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), spawn, out));
				return;
			}
			if (words[0].equals("block")) {
				Block block = block(world(words.length > 4 ? words[4] : "world"), words, 1);
				out.println(block.getType() + (block.getState() instanceof Sign ? " " + block.getState() : ""));
				return;
			}
			Player player = online(words[0]);
			if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				Command command = plugin.getCommand(label);
				if (command == null) {
					throw new IllegalArgumentException("Unknown command: " + label);
				}
				command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
				return;
			}
			switch (words[1]) {
			case "tp":
				player.teleport(new Location(words.length > 5 ? world(words[5]) : player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
				break;
			case "fly":
				player.setFlying(!player.isFlying());
				break;
			case "sign":
				Block sign = block(player.getWorld(), words, 2);
				sign.setType(Material.SIGN_POST);
				SignChangeEvent change = call(new SignChangeEvent(player, sign, Arrays.copyOf((line.trim().split(" +", 6)[5] + "|||").split("\\|", -1), 4)));
				for (int i = 0; !change.isCancelled() && i < 4; i++) {
					((Sign) sign.getState()).setLine(i, change.getLine(i) == null ? "" : change.getLine(i));
				}
				break;
			case "click":
				call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(player.getWorld(), words, 2)));
				break;
			case "break":
				Block broken = block(player.getWorld(), words, 2);
				if (call(new BlockBreakEvent(player, broken)).isCancelled()) {
					out.println("The break was cancelled.");
				} else {
					broken.setType(Material.AIR);
					out.println("The block was broken.");
				}
				break;
			case "chat":
				String text = line.trim().split(" +", 3)[2];
				// The event runs on the calling thread, and the text goes to every player as
				// <name> text. Bukkit usually fires AsyncPlayerChatEvent off the main thread and
				// formats the message with the display name.
				if (!call(new AsyncPlayerChatEvent(player)).isCancelled()) {
					for (Player all : players.values()) {
						all.sendMessage("<" + player.getName() + "> " + text);
					}
				}
				break;
			case "hunger":
				boolean hungry = !call(new FoodLevelChangeEvent(player)).isCancelled();
				// The food level drops by a fixed 1 whatever the event holds; in Bukkit the event
				// carries the new level, which a handler may change.
				player.setFoodLevel(player.getFoodLevel() - (hungry ? 1 : 0));
				out.println(player.getName() + "'s food level " + (hungry ? "changed" : "did not change") + ": " + player.getFoodLevel());
				break;
			case "regen":
				boolean healed = !call(new EntityRegainHealthEvent(player)).isCancelled();
				// Health rises by 1 with no upper limit; Bukkit caps it at the maximum health, and
				// its event carries the amount.
				player.setHealth(player.getHealth() + (healed ? 1 : 0));
				out.println(player.getName() + "'s health " + (healed ? "came back" : "did not come back") + ": " + player.getHealth());
				break;
			case "die":
				player.setKiller(words.length > 2 ? online(words[2]) : null);
				String message = player.getName() + (player.getKiller() == null ? " died" : " was slain by " + player.getKiller().getName());
				PlayerDeathEvent death = call(new PlayerDeathEvent(player, new ArrayList<ItemStack>(player.getInventory().getContents().values()), message));
				if (death.getDeathMessage() != null) {
					for (Player all : players.values()) {
						all.sendMessage(death.getDeathMessage());
					}
				}
				out.println("Drops: " + death.getDrops());
				player.getInventory().clear();
				break;
			case "respawn":
				player.teleport(call(new PlayerRespawnEvent(player, spawn)).getRespawnLocation());
				break;
			case "quit":
				call(new PlayerQuitEvent(player));
				players.remove(player.getName());
				break;
			case "look":
				out.println(player.getName() + ": " + player.getLocation() + (player.isFlying() ? ", flying" : ", on the ground"));
				for (Map.Entry<String, ItemStack> item : player.getInventory().getContents().entrySet()) {
					out.println("  " + item.getKey() + ": " + item.getValue());
				}
				break;
			default:
				throw new IllegalArgumentException("Cannot read: " + line);
			}
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			out.println("Cannot read: " + line);
		} catch (IllegalArgumentException e) {
			out.println(e.getMessage());
		} catch (Exception e) {
			out.println("Cannot handle '" + line + "': " + e);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		server.plugin.onDisable();
	}
}
