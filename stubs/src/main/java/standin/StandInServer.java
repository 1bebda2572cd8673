/* Stand-in for the Bukkit server: it does the host's part for one plugin, with a console on standard input. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin that plugin.yml on the classpath names, as a server would: it creates the main
 * class, gives it its description and the data folder plugins/<name> under the working directory,
 * registers the commands and permissions of plugin.yml and calls onEnable. Players join the world
 * "world" when first mentioned.
 */
public class StandInServer implements Server {

	public final World world = new World();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	public final JavaPlugin plugin;

	/** The server console: it holds every permission and prints what it is told. */
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + StandInPlayer.strip(message));
		}

		public String getName() {
			return "CONSOLE";
		}

		public Server getServer() {
			return StandInServer.this;
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	@SuppressWarnings("unchecked")
	public StandInServer() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		String main = (String) yml.get("main");
		Map<String, Object> none = Collections.emptyMap();
		for (String command : ((Map<String, Object>) yml.getOrDefault("commands", none)).keySet()) {
			commands.put(command.toLowerCase(), new PluginCommand());
		}
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.getOrDefault("permissions", none);
		for (Map.Entry<String, Map<String, Object>> permission : permissions.entrySet()) {
			permissionDefaults.put(permission.getKey().toLowerCase(), String.valueOf(permission.getValue().getOrDefault("default", "op")));
		}
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(name, String.valueOf(yml.get("version")), main), new File("plugins", name));
		plugin.onEnable();
	}

	/** A permission's plugin.yml default (true, false, op, not op); an undeclared one is held by operators. */
	boolean hasPermission(boolean op, String name) {
		String value = permissionDefaults.getOrDefault(name.toLowerCase(), "op");
		return value.equals("true") || value.equals(op ? "op" : "not op");
	}

	/** The player of that name, who joins the world "world" on first mention. */
	public StandInPlayer player(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			player = new StandInPlayer(this, name);
			players.put(name, player);
			System.out.println(name + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		return player;
	}

	/** Runs a command line without its slash, as typed after "/". */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * One console line: "<player> /<command>", "console /<command>", "op <player>",
	 * "<killer> kills <player>", "<player> clicks <slot>" or "<player> inventory".
	 */
	public void line(String line) {
		String[] words = line.trim().split(" +", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (rest.startsWith("/")) {
			dispatchCommand(words[0].equals("console") ? console : player(words[0]), rest.substring(1));
		} else if (words[0].equals("op") && !rest.isEmpty()) {
			player(rest).op = true;
			System.out.println(rest + " is now an operator");
		} else if (rest.startsWith("kills ")) {
			StandInPlayer victim = player(rest.substring(6).trim());
			victim.killer = player(words[0]);
			pluginManager.callEvent(new PlayerDeathEvent(victim));
		} else if (rest.startsWith("clicks ")) {
			player(words[0]).click(Integer.parseInt(rest.substring(7).trim()));
		} else if (rest.equals("inventory")) {
			player(words[0]).printInventory();
		} else if (!line.trim().isEmpty()) {
			System.out.println("Unknown line: " + line);
		}
	}

	public World getWorld(String name) {
		return name.equals("world") ? world : null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : () -> name;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(title, size);
	}

	/** Starts the server with the plugin and reads console lines until they end. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
