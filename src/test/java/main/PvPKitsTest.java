/*
 * Drives the plugin by typing console lines into StandInServer: a player name followed by a
 * command, or lines such as "op Alex", "Steve kills Alex", "Steve clicks 4" and "console /pk
 * help". Each test then checks four things: the chat lines the player got, players.yml as saved on
 * disk, the sidebar rows, and the inventory. Every test starts from a deleted plugins folder and a
 * new server, so no money, kits or messages carry over between tests. Tests often set values
 * straight into plugin.players in memory, and only some of them save those values.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import scoreboard.PvPScoreboard;

import standin.StandInServer;

/** Starts the plugin in the stand-in server, in a fresh plugins/ folder, and types what players do. */
class PvPKitsTest {

	private StandInServer server;
	/**
	 * The plugin instance the server enabled; its players and kits fields are read and written
	 * directly by the tests.
	 */
	private PvPKits plugin;

	@BeforeEach
	void start() throws Exception {
		// This must run before the server starts, because onEnable loads players.yml and copies
		// general.yml only when it is absent, so files left by an earlier test would leak into
		// this one.
		delete(new File("plugins"));
		server = new StandInServer();
		plugin = (PvPKits) server.plugin;
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a plain file or a missing path, which ends the recursion there.
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/** Types a console line for the player and returns the chat lines he got from it. */
	private List<String> run(String player, String line) {
		// The player's whole chat history; only the part added by this line is returned.
		List<String> messages = server.player(player).messages;
		int before = messages.size();
		server.line(player + " " + line);
		// Copied because subList is a view backed by the history, which later lines keep growing.
		return new ArrayList<String>(messages.subList(before, messages.size()));
	}

	private static FileConfiguration savedPlayers() {
		// Reread from disk, so a value set in plugin.players but never saved does not show up
		// here.
		return YamlConfiguration.loadConfiguration(new File("plugins/PvPKits/players.yml"));
	}

	/** The sidebar row under the given label. */
	private String row(String player, String label) {
		List<String> sidebar = server.player(player).sidebar;
		// Each label row is followed by its value row; a missing label gives indexOf -1, so this
		// returns the first row instead of failing.
		return sidebar.get(sidebar.indexOf(label) + 1);
	}

	/** The items in the player's inventory, without the empty slots. */
	private List<String> items(String player) {
		List<String> items = new ArrayList<String>();
		// Empty slots come back as null; ItemStack.toString gives forms such as "1 IRON_SWORD".
		for (ItemStack item : server.player(player).getInventory().getContents()) {
			if (item != null) {
				items.add(item.toString());
			}
		}
		return items;
	}

	@Test
	void helpShowsAdminLinesOnlyWithTheirPermissions() {
		List<String> steve = run("Steve", "/pk");
		// Steve has no permissions, so only the lines open to every player are expected.
		assertTrue(steve.contains(" | /pk setmessage [message] sets your message"));
		assertFalse(steve.contains(" | /pk setmoney [player] [money] sets the money of a player"));
		assertFalse(steve.contains(" | /pk setmessage [message] [player] sets a player's message"));
		// Alex becomes op here, which the admin lines and the sold kits below depend on.
		server.line("op Alex");
		List<String> alex = run("Alex", "/pk help");
		assertTrue(alex.contains(" | /pk setmoney [player] [money] sets the money of a player"));
		assertTrue(alex.contains(" | /pk setmessage [message] [player] sets a player's message"));
	}

	@Test
	void helpKitsListsEveryKit() {
		List<String> lines = run("Steve", "/pk help kits");
		// Counts every line of the reply, so adding a kit or a header line changes this number.
		assertEquals(19, lines.size());
		assertTrue(lines.contains(" | /pk gladiator gives the kit 'gladiator' [75]"));
	}

	@Test
	void infoShowsTheVersionOfPluginYml() {
		// The version text is expected to come from plugin.yml.
		assertTrue(run("Steve", "/pk info").contains("| Version: 1.0"));
	}

	@Test
	void kitShowsTheKitInUseAndKitNameDescribesIt() {
		assertEquals(Arrays.asList("[PvPKits] You are not using any kit."), run("Steve", "/pk kit"));
		run("Steve", "/pk reaper");
		assertEquals(Arrays.asList("[PvPKits] Your kit is reaper."), run("Steve", "/pk kit"));
		// Naming a kit after /pk kit describes it instead of reporting the kit in use.
		assertTrue(run("Steve", "/pk kit monk").contains("Monk:"));
	}

	@Test
	void everyKitCommandGivesItsKitToAnOwner() {
		server.line("op Alex");
		for (String kit : Arrays.asList("gladiator", "assasine", "cannon", "soulstealer", "shark", "poseidon", "specialist",
				"supermario", "runner", "bomber", "bombardement", "monk", "reaper", "stomper", "kangaroo", "neo")) {
			// Kit names are typed in upper case, so the command is expected to match them ignoring
			// case.
			assertEquals("[PvPKits] You got the kit " + kit + ".", run("Alex", "/pk " + kit.toUpperCase()).get(0));
			assertEquals(kit, plugin.kits.get("Alex"));
		}
		// neo is the last kit given in the loop, so the sidebar shows it.
		assertEquals("neo", row("Alex", "Your Kit:"));
		run("Alex", "/pk monk");
		// setKit empties the inventory before adding the sword and the kit's item, so only monk's
		// two items remain from all the kits given above.
		assertEquals(Arrays.asList("1 IRON_SWORD", "1 BLAZE_ROD"), items("Alex"));
	}

	@Test
	void soldKitNeedsOwnershipByFlagOrPermission() {
		run("Steve", "/pk reaper");
		// monk is sold and Steve owns neither its flag nor its permission, so setKit returns
		// before clearing anything.
		assertEquals(Arrays.asList("[PvPKits] You do not own this kit. Type /pk shop"), run("Steve", "/pk monk"));
		assertEquals("reaper", plugin.kits.get("Steve"));
		// The reaper items survive the refused kit unchanged.
		assertEquals(Arrays.asList("1 IRON_SWORD", "1 WOOD_HOE"), items("Steve"));
		// Set only in memory; owns reads plugin.players, so no save is needed for the kit to count
		// as owned.
		plugin.players.set("players.Steve.kits.kit.monk", true);
		run("Steve", "/pk monk");
		assertEquals("monk", plugin.kits.get("Steve"));
	}

	@Test
	void quitPutsTheKitAwayOnlyInTheWorldNamedWorld() {
		assertEquals(Arrays.asList("[PvPKits] You are not using a kit!"), run("Steve", "/pk quit"));
		run("Steve", "/pk reaper");
		// A new World is a different world from server.world, so /pk quit must refuse here.
		server.player("Steve").world = new World();
		assertEquals(Arrays.asList("[PvPKits] You can't change your kit in this world"), run("Steve", "/pk quit"));
		server.player("Steve").world = server.world;
		assertEquals(Arrays.asList("[PvPKits] You put the reaper kit away!"), run("Steve", "/pk quit"));
		assertNull(plugin.kits.get("Steve"));
		// Putting the kit away also empties the inventory.
		assertEquals(Arrays.asList(), items("Steve"));
	}

	@Test
	void shopAndBareBuyListThePricesWithTheMoney() {
		plugin.players.set("players.Steve.money", 30);
		List<String> shop = run("Steve", "/pk shop");
		assertEquals("| [PvPKits]     [Your money: 30]", shop.get(0));
		assertTrue(shop.contains("| /pk buy gladiator    to buy the kit 'gladiator' for [75]"));
		// A bare /pk buy is expected to print exactly the shop listing.
		assertEquals(shop, run("Steve", "/pk buy"));
	}

	@Test
	void buyChargesThePriceOnceAndSavesTheKit() {
		plugin.players.set("players.Steve.money", 60);
		// 60 money minus monk's price of 50 leaves 10.
		assertEquals("[PvPKits] You bought the kit monk for 50.", run("Steve", "/pk buy monk").get(0));
		assertEquals(10, savedPlayers().getInt("players.Steve.money"));
		assertTrue(savedPlayers().getBoolean("players.Steve.kits.kit.monk"));
		assertEquals("10", row("Steve", "Money:"));
		// Ownership is checked before money, so this reply comes even though Steve now has only
		// 10.
		assertEquals(Arrays.asList("[PvPKits] You already own this kit"), run("Steve", "/pk buy monk"));
		assertEquals(Arrays.asList("[PvPKits] You do not have enough money to buy this kit"), run("Steve", "/pk buy neo"));
		// The refused purchases leave the saved money at 10.
		assertEquals(10, savedPlayers().getInt("players.Steve.money"));
	}

	@Test
	void mykitsListsBoughtVipAndFreeKits() {
		List<String> kits = run("Steve", "/pk mykits");
		assertTrue(kits.contains(" | - Runner"));
		// Monk is a sold kit, so it is listed only once the flag is set.
		assertFalse(kits.contains(" | - Monk"));
		plugin.players.set("players.Steve.kits.kit.monk", true);
		assertTrue(run("Steve", "/pk mykits").contains(" | - Monk"));
		server.line("op Alex");
		// Alex is op, so every kit counts as his and the full list is expected.
		assertEquals(17, run("Alex", "/pk mykits").size());
	}

	@Test
	void moneyShowsOwnAndAnotherPlayersMoneyAndZeroWithoutAnEntry() {
		// Without any entry, getInt gives 0, so an unknown player such as Bob also shows 0.
		assertEquals(Arrays.asList("[PvPKits] Your money: 0"), run("Steve", "/pk money"));
		assertEquals(Arrays.asList("[PvPKits] Bob's money: 0"), run("Steve", "/pk money Bob"));
		plugin.players.set("players.Steve.money", 25);
		assertEquals(Arrays.asList("[PvPKits] Your money: 25"), run("Steve", "/pk money"));
		assertEquals(Arrays.asList("[PvPKits] Steve's money: 25"), run("Alex", "/pk money Steve"));
	}

	@Test
	void setmoneyNeedsANameANumberAndThePermission() {
		server.line("op Alex");
		String usage = "[PvPKits] Please enter a valid playername and a number";
		assertEquals(Arrays.asList(usage), run("Alex", "/pk setmoney"));
		assertEquals(Arrays.asList(usage), run("Alex", "/pk setmoney Steve"));
		// 3000000000 is above the int maximum of 2147483647, so it is rejected like a missing
		// number.
		assertEquals(Arrays.asList(usage), run("Alex", "/pk setmoney Steve 3000000000"));
		// The rejected attempts wrote nothing to the file.
		assertFalse(savedPlayers().contains("players.Steve.money"));
		// The reply echoes the typed text "007", while the saved value is the parsed 7.
		assertEquals(Arrays.asList("[PvPKits] You set the money of Steve to 007"), run("Alex", "/pk setmoney Steve 007"));
		assertEquals(7, savedPlayers().getInt("players.Steve.money"));
		assertEquals(Arrays.asList("[PvPKits] You don't have the permissions to use this!"), run("Steve", "/pk setmoney Steve 99"));
	}

	@Test
	void setmessageSetsOwnMessageAndOnlyARegisteredPlayersWithThePermission() {
		assertEquals(Arrays.asList("[PvPKits] Please enter a valid message"), run("Steve", "/pk setmessage"));
		assertEquals(Arrays.asList("[PvPKits] Set your message to Hello."), run("Steve", "/pk setmessage Hello"));
		// "SixteenCharsLong" has 16 characters and is refused, while "Hello" with 5 characters was
		// accepted.
		assertEquals(Arrays.asList("[PvPKits] Sorry, this is too long"), run("Steve", "/pk setmessage SixteenCharsLong"));
		assertEquals("Hello", savedPlayers().getString("players.Steve.msg.message"));
		// Setting another player's message needs a permission that Steve lacks.
		assertEquals(Arrays.asList("[PvPKits] You don't have the permissions to use this!"), run("Steve", "/pk setmessage Hi Alex"));
		server.line("op Alex");
		// Bob has no entry, while Steve got one from his own message above.
		assertEquals(Arrays.asList("[PvPKits] This user is not registered"), run("Alex", "/pk setmessage Hi Bob"));
		assertEquals(Arrays.asList("[PvPKits] Set Steve's message to Hi."), run("Alex", "/pk setmessage Hi Steve"));
		assertEquals("Hi", savedPlayers().getString("players.Steve.msg.message"));
	}

	@Test
	void chestshopClickBuysTheKitAndKeepsTheItemInTheShop() {
		plugin.players.set("players.Steve.money", 50);
		run("Steve", "/pk chestshop");
		// Slot 4 holds the fifth entry of SHOP_KITS, which is monk.
		assertEquals("[PvPKits] You bought the kit monk for 50.", run("Steve", "clicks 4").get(0));
		assertTrue(savedPlayers().getBoolean("players.Steve.kits.kit.monk"));
		// The click is cancelled, so the shop item never reaches Steve's inventory.
		assertEquals(Arrays.asList(), items("Steve"));
	}

	@Test
	void scoreRebuildsTheSidebarFromTheSavedFiles() {
		run("Steve", "/pk reaper");
		plugin.players.set("players.Steve.money", 30);
		// The sidebar is rebuilt from the saved file, so the money must be saved first; the kit
		// row comes from the in-memory kits map.
		plugin.savePlayers();
		assertEquals(Arrays.asList("[PvPKits] Scoreboard reloaded"), run("Steve", "/pk score"));
		assertEquals("30", row("Steve", "Money:"));
		assertEquals("reaper", row("Steve", "Your Kit:"));
		List<String> sidebar = server.player("Steve").sidebar;
		assertEquals(Arrays.asList("PvPStats", "Have fun!"), Arrays.asList(sidebar.get(0), sidebar.get(sidebar.size() - 1)));
	}

	@Test
	void killsAndDeathsReachTheFileAndBothSidebarsFromTheJoin() {
		// The sidebar already exists because joining rebuilt it.
		assertEquals("PvPStats", server.player("Steve").sidebar.get(0));
		server.line("Steve kills Alex");
		server.line("Steve kills Alex");
		// Two kills are expected as the double form "2.0".
		assertEquals("2.0", row("Steve", "Kills:"));
		assertEquals("2.0", row("Alex", "Deaths:"));
		assertEquals(2, savedPlayers().getInt("players.Steve.kills"));
		assertEquals(2, savedPlayers().getInt("players.Alex.deaths"));
	}

	@Test
	void sidebarShowsKillsDeathsAndKdOnRowsOfTheirOwn() {
		int[][] killsAndDeaths = {{0, 0}, {3, 3}, {2, 0}, {4, 2}, {4, 3}};
		// K/D is expected as kills divided by deaths, shortened to two decimals: 4/3 gives 1.33
		// and 4/2 gives 2.0. With no deaths, 2 kills show as 2.0 and 0 kills show as "0".
		String[][] rows = {{"0.0", "0.0", "0"}, {"3.0", "3.0", "1.0"}, {"2.0", "0.0", "2.0"}, {"4.0", "2.0", "2.0"}, {"4.0", "3.0", "1.33"}};
		for (int i = 0; i < rows.length; i++) {
			plugin.players.set("players.Steve.kills", killsAndDeaths[i][0]);
			plugin.players.set("players.Steve.deaths", killsAndDeaths[i][1]);
			// Saved each round because /pk score reads the file.
			plugin.savePlayers();
			run("Steve", "/pk score");
			assertEquals(Arrays.asList(rows[i]), Arrays.asList(row("Steve", "Kills:"), row("Steve", "Deaths:"), row("Steve", "K/D:")));
		}
	}

	@Test
	void rankIsTheGroupManagerGroupOfThePlayersName() throws Exception {
		// The rank is read from the users.yml of the world named world.
		File users = new File("plugins/GroupManager/worlds/world/users.yml");
		users.getParentFile().mkdirs();
		Files.write(users.toPath(), "users:\n  Steve:\n    group: admin\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("admin", PvPScoreboard.getRank(server.player("Steve")));
		// Alex has no entry, so the default group is expected.
		assertEquals("default", PvPScoreboard.getRank(server.player("Alex")));
	}

	@Test
	void consoleIsToldThatPkIsPlayerOnly() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The console reply is printed to standard output, so it is captured here.
		System.setOut(new PrintStream(printed, true));
		try {
			server.line("console /pk help");
		} finally {
			// Restored in finally, so a failing line cannot leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertEquals("[PvPKits] This command is player-only, sorry", printed.toString().trim());
	}
}
