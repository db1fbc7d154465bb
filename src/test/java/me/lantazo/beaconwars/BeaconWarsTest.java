package me.lantazo.beaconwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One stand-in server for the whole run, as the plugin's static state asks; each test has its own
 * players and arenas. The hub is at 5 70 5 in world "hub".
 */
public class BeaconWarsTest {
	/**
	 * Created before start and deleted after the last test; its root serves as the plugins folder.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Every player message, plugin log line and server report lands here through the PrintStream
	 * handed to the Server.
	 */
	static ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	static Server server;
	/**
	 * The folder name has to match the name in plugin.yml, because Server.load gives the plugin
	 * new File(pluginsFolder, name) as its folder.
	 */
	static File config;

	@BeforeClass
	public static void start() throws Exception {
		config = new File(folder.getRoot(), "BeaconWars/config.yml");
		config.getParentFile().mkdirs();
		// Written before load so that the plugin finds arena old when it starts.
		Files.write(config.toPath(), "ArenaList:\n- old\nArena:\n  old:\n    World: world\n".getBytes(StandardCharsets.UTF_8));
		// The constructor makes this the server that Bukkit.getWorld and getPluginManager reach,
		// so it has to come before load.
		server = new Server(new PrintStream(bytes, true, "UTF-8"));
		server.load(folder.getRoot());
		// Admin stands on block 5 70 5 in world hub, which is where the leave, respawn and win
		// tests expect players to end up.
		run("join Admin op", "Admin tp 5 70 5 hub", "Admin /bwsethub");
	}

	/**
	 * The buffer is emptied first, so the result holds only this batch. It is decoded as UTF-8 to
	 * keep the § colour codes intact. handle prints bad lines instead of throwing, so a mistyped
	 * step shows up as text in the result.
	 */
	static String run(String... lines) throws Exception {
		bytes.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return bytes.toString("UTF-8");
	}

	/**
	 * Reads config.yml afresh from disk, so the assertions see what the plugin saved rather than
	 * what it holds in memory.
	 */
	static FileConfiguration config() throws Exception {
		FileConfiguration cf = new FileConfiguration();
		cf.load(config);
		return cf;
	}

	/** Arena NAME in world NAME: beacon at 0 63 0, join sign at 0 64 2, spawnpoint 3 64 3. */
	static void arena(String name) throws Exception {
		// The second tp names no world, so the spawnpoint is set in the arena's own world.
		run("Admin tp 0 64 0 " + name, "Admin /bwcreate " + name, "Admin /bwbeacon " + name, "Admin sign 0 64 2 [bw]|join|" + name,
				"Admin tp 3 64 3", "Admin /bwspawnpoint " + name);
	}

	static String join(String arena, String player) throws Exception {
		// A new player starts at the server spawn in world, is moved into the arena world, and
		// right-clicks the join sign that arena() placed.
		return run("join " + player, player + " tp 0 64 0 " + arena, player + " click 0 64 2");
	}

	@Test
	public void startKeepsSavedArenasAndCommandsReachTheirExecutors() throws Exception {
		assertTrue(config().getStringList("ArenaList").contains("old"));
		assertTrue(run("Admin /bwlist").contains("[Admin] §b► §fold"));
		// Ann joined without op, and the stub Player grants permissions only to ops, so the
		// command is refused with Main.perms.
		assertTrue(run("join Ann", "Ann /bwlist").contains("[Ann] " + Main.perms));
	}

	@Test
	public void createStoresTheArena() throws Exception {
		assertTrue(run("Admin tp 0 64 0 world", "Admin /bwcreate c2").contains("[Admin] " + Main.prefix + "Arena §fc2 §bcreated."));
		FileConfiguration cf = config();
		assertEquals("world", cf.getString("Arena.c2.World"));
		assertTrue(cf.getBoolean("Arena.c2.Online"));
		// Time and Date depend on the clock, so only their presence is checked.
		assertNotNull(cf.getString("Arena.c2.Time"));
		assertNotNull(cf.getString("Arena.c2.Date"));
		assertTrue(cf.getStringList("ArenaList").contains("c2"));
	}

	@Test
	public void removeDropsTheArena() throws Exception {
		assertTrue(run("Admin /bwcreate r3", "Admin /bwremove r3").contains("[Admin] " + Main.prefix + "Arena §fr3 §bhas been removed."));
		assertNull(config().getString("Arena.r3"));
		assertFalse(config().getStringList("ArenaList").contains("r3"));
	}

	@Test
	public void listShowsEveryArena() throws Exception {
		String out = run("Admin /bwcreate l4", "Admin /bwlist");
		assertTrue(out.contains("[Admin] §f-----§9BeaconWars Arena's§f-----\n"));
		assertTrue(out.contains("[Admin] §b► §fold\n"));
		assertTrue(out.contains("[Admin] §b► §fl4\n"));
	}

	@Test
	public void statusShowsTheArenaAndNoUsage() throws Exception {
		String out = run("Admin tp 0 64 0 world", "Admin /bwcreate s5", "Admin /bwstatus s5");
		assertTrue(out.contains("[Admin] §bOnline: §fTrue\n[Admin] §bWorld: §fworld\n[Admin] §bDate of creation: §f"));
		assertTrue(out.contains("[Admin] §bTime of creation: §f"));
		// Command.execute sends the plugin.yml usage only when onCommand returns false, so the
		// absence of <arena> shows that the command was accepted.
		assertFalse(out.contains("<arena>"));
	}

	@Test
	public void sethubStoresTheBlockStoodIn() throws Exception {
		// Hal sets the hub on the same block that start used, so other tests still find it at 5 70
		// 5; 5.7 and 5.2 both floor to 5.
		assertTrue(run("join Hal op", "Hal tp 5.7 70 5.2 hub", "Hal /bwsethub").contains("[Hal] " + Main.prefix + "Hub has been set."));
		FileConfiguration cf = config();
		assertEquals("hub", cf.getString("Hub.World"));
		assertEquals(5, cf.getInt("Hub.X"));
		assertEquals(70, cf.getInt("Hub.Y"));
		assertEquals(5, cf.getInt("Hub.Z"));
	}

	@Test
	public void spawnpointStoresWhereThePlayerStands() throws Exception {
		String out = run("Admin /bwcreate sp7", "Admin tp 3.5 66 -4.5", "Admin /bwspawnpoint sp7");
		// Block coordinates floor rather than truncate: -4.5 becomes -5, not -4, and 3.5 becomes
		// 3.
		assertTrue(out.contains("[Admin] " + Main.prefix + "[§f3 66 -5§b]"));
		assertEquals(-5, config().getInt("Arena.sp7.Spawnpoint.Z"));
		assertEquals(66, config().getInt("Arena.sp7.Spawnpoint.Y"));
	}

	@Test
	public void beaconGoesUnderThePlayer() throws Exception {
		// Standing at y 70 puts the beacon at 69. The output ends right after created., so
		// /bwbeacon itself sends Admin nothing.
		assertTrue(run("Admin tp 2 70 2 b8", "Admin /bwcreate b8", "Admin /bwbeacon b8", "block 2 69 2 b8").endsWith("created.\nBEACON\n"));
		assertEquals(69, config().getInt("Arena.b8.Beacon.Y"));
	}

	@Test
	public void joinSignIsRewritten() throws Exception {
		// An exact match: writing the sign prints nothing, and block shows its four lines joined
		// by |, with the third left empty.
		assertEquals("SIGN_POST §f[§9BW§f]|§bJoin||§fold\n", run("Admin tp 0 64 0 world", "Admin sign 1 64 9 [bw]|join|old", "block 1 64 9"));
	}

	@Test
	public void joiningMovesToTheSpawnpointWithTheKit() throws Exception {
		arena("j10");
		String out = join("j10", "Jo") + run("Jo look");
		assertTrue(out.contains("[Jo] " + Main.prefix + "You have joined the game."));
		// The spawnpoint was stored as block numbers, so the player lands on 3.0 64.0 3.0 in the
		// arena world.
		assertTrue(out.contains("Jo: j10 3.0 64.0 3.0"));
		assertTrue(out.contains("helmet: IRON_HELMET x1\n  leggings: IRON_LEGGINGS x1\n  slot 0: DIAMOND_SWORD x1\n  slot 1: BOW x1\n  slot 8: ARROW x20"));
		assertTrue(out.contains("boots: IRON_BOOTS x1\n  chestplate: IRON_CHESTPLATE x1"));
	}

	@Test
	public void leaveSendsToTheHubEmptyHanded() throws Exception {
		arena("l11");
		join("l11", "Lea");
		join("l11", "Lee");
		// Lea clicks the join sign again while still in the game, then leaves.
		String out = run("Lea click 0 64 2", "Lea /bwleave", "Lea look");
		assertFalse(out.contains("[Lea] " + Main.prefix + "§fLea"));
		assertTrue(out.contains("[Lea] " + Main.prefix + "You have left the game.\n"));
		assertTrue(out.contains("[Lee] " + Main.prefix + "§fLea §bhas left the game."));
		// Nothing follows the location line, so look listed no items: the kit was taken away.
		assertTrue(out.endsWith("Lea: hub 5.0 70.0 5.0, on the ground\n"));
	}

	@Test
	public void breakingTheBeaconEndsTheGameForEveryone() throws Exception {
		arena("w12");
		join("w12", "Wa");
		join("w12", "Wb");
		arena("x12");
		// Wc is in no game, so breaking arena x12's beacon is an ordinary break.
		assertEquals("The block was broken.\n", run("join Wc", "Wc tp 0 64 0 x12", "Wc break 0 63 0"));
		// After joining, Wb stands in world w12, so this breaks w12's beacon.
		String out = run("Wb break 0 63 0");
		for (String player : new String[] {"Wa", "Wb"}) {
			assertTrue(out.contains("[" + player + "] " + Main.prefix + "§fWb §bhas broken the beacon, and won the game."));
			assertTrue(run(player + " look").endsWith(player + ": hub 5.0 70.0 5.0, on the ground\n"));
			// Admin seeing this chat shows that the player is no longer held in the game.
			assertTrue(run(player + " chat hi").contains("[Admin] <" + player + "> hi"));
		}
		assertTrue(out.contains("[Wb] " + Main.prefix + "You won the game."));
		assertFalse(out.contains("[Wa] " + Main.prefix + "You won the game."));
		// The beacon is still there, so the winning break did not turn it to air.
		assertEquals("BEACON\n", run("block 0 63 0 w12"));
	}

	@Test
	public void onlyPlayersOutsideTheGameBreakBlocks() throws Exception {
		arena("n13");
		join("n13", "Nb");
		assertEquals("The break was cancelled.\n", run("Nb break 7 64 7"));
		assertEquals("The block was broken.\n", run("join Nc", "Nc break 7 64 7"));
	}

	@Test
	public void noChatInTheGame() throws Exception {
		arena("c14");
		join("c14", "Ca");
		String out = run("Ca chat hi");
		// An exact match: the refusal is the only output, so nobody else received the chat.
		assertEquals("[Ca] §6You can't chat if you in a beaconwars game.\n", out);
		assertTrue(run("join Cb", "Cb chat yo").contains("[Ca] <Cb> yo"));
	}

	@Test
	public void noHungerInTheGame() throws Exception {
		arena("h15");
		join("h15", "Ha");
		assertEquals("Ha's food level did not change: 20\n", run("Ha hunger"));
		assertEquals("Hb's food level changed: 19\n", run("join Hb", "Hb hunger"));
	}

	@Test
	public void noRegenerationInTheGame() throws Exception {
		arena("g16");
		join("g16", "Ga");
		assertEquals("Ga's health did not come back: 20.0\n", run("Ga regen"));
		assertEquals("Gb's health came back: 21.0\n", run("join Gb", "Gb regen"));
	}

	@Test
	public void killsAreAnnouncedAndOtherDeathsAreNot() throws Exception {
		arena("k17");
		join("k17", "Ka");
		join("k17", "Kb");
		String out = run("Ka die Kb");
		assertTrue(out.contains("[Kb] " + Main.prefix + "§fKa §bwas killed by §fKb§b."));
		assertTrue(out.contains("[Ka] " + Main.prefix + "You have been killed by §fKb§b."));
		assertFalse(out.contains("slain"));
		assertTrue(out.endsWith("Drops: []\n"));
		// A death with no killer prints nothing except the empty drops.
		assertEquals("Drops: []\n", run("Kb die"));
	}

	@Test
	public void respawnIsAtTheHubOutOfTheGame() throws Exception {
		arena("r18");
		join("r18", "Ra");
		String out = run("Ra die", "Ra respawn", "Ra look");
		// Comes from the plugin's logger, whose lines the Server prefixes with the plugin name.
		assertTrue(out.contains("[BeaconWars] Ra is out of the game."));
		assertTrue(out.endsWith("Ra: hub 5.0 70.0 5.0, on the ground\n"));
		assertTrue(run("Ra chat hi").contains("<Ra> hi"));
	}

	@Test
	public void quitLeavesTheGameEmptyHanded() throws Exception {
		arena("q19");
		join("q19", "Qa");
		// The newest entry of Main.inGame is taken to be Qa, who has just joined. The object is
		// kept because after quit the server no longer knows the name.
		Player qa = Main.inGame.get(Main.inGame.size() - 1);
		run("Qa quit");
		assertFalse(Main.inGame.contains(qa));
		assertTrue(qa.getInventory().getContents().isEmpty());
	}

	@Test
	public void withoutPermissionCommandsAndJoinSignsAreRefused() throws Exception {
		String out = run("join Pat", "Pat /bwcreate x", "Pat /bwremove old", "Pat /bwlist", "Pat /bwstatus old", "Pat /bwsethub",
				"Pat /bwspawnpoint old", "Pat /bwbeacon old", "Pat sign 2 64 9 [bw]|join|old", "block 2 64 9");
		// Seven commands and the sign give eight refusals. Splitting with limit -1 keeps trailing
		// empty pieces, so the number of pieces minus one counts every occurrence.
		assertEquals(8, out.split(Pattern.quote(Main.perms), -1).length - 1);
		// The refused sign does not stay standing: the block reads AIR.
		assertTrue(out.endsWith("AIR\n"));
	}

	@Test
	public void badNamesFlyingAndLeavingOutsideAGameAreRefused() throws Exception {
		for (String command : new String[] {"bwcreate", "bwremove", "bwstatus", "bwspawnpoint", "bwbeacon"}) {
			assertTrue(run("Admin /" + command).contains("Use: §f/" + command + " <"));
		}
		String out = run("Admin /bwremove nope", "Admin /bwstatus nope", "Admin /bwspawnpoint nope", "Admin /bwbeacon nope");
		// Four occurrences, one for each command given an unknown arena.
		assertEquals(4, out.split(Pattern.quote("Arena doesn't exist."), -1).length - 1);
		assertTrue(run("Admin /bwcreate old").contains("Arena already exist."));
		// fly is toggled on and back off, so Admin is left on the ground for the other tests.
		assertTrue(run("Admin fly", "Admin /bwsethub", "Admin fly").contains("You can't set the hub while flying."));
		assertTrue(run("join Out", "Out /bwleave").contains("[Out] " + Main.prefix + "You are not ingame."));
	}
}
