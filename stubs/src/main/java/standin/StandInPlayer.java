/* Stand-in for the Bukkit server: a player on the stand-in server, who prints what his client would show. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/** Each line he is shown is printed with his name, without the colour codes that the client draws. */
public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view;
	public boolean op;
	private boolean allowFlight;
	public World world;
	public Player killer;
	/** Every chat line he got, and his sidebar as last shown: its title, then its rows. */
	public final List<String> messages = new ArrayList<String>();
	public final List<String> sidebar = new ArrayList<String>();

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
		this.world = server.world;
	}

	static String strip(String text) {
		return text.replaceAll("\u00a7.", "");
	}

	private void show(String line) {
		System.out.println("[" + name + "] " + strip(line));
	}

	public void sendMessage(String message) {
		messages.add(strip(message));
		show(message);
	}

	/** Shows the sidebar objective, its rows from the highest score to the lowest. */
	public void setScoreboard(Scoreboard scoreboard) {
		final Objective objective = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		List<String> entries = new ArrayList<String>(scoreboard.getEntries());
		entries.sort((a, b) -> objective.getScore(b).getScore() - objective.getScore(a).getScore());
		sidebar.clear();
		sidebar.add(strip(objective.getDisplayName()));
		show("sidebar: " + sidebar.get(0));
		for (String entry : entries) {
			sidebar.add(strip(entry));
			show("  | " + entry);
		}
	}

	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		show("opens " + inventory.getTitle() + ": " + items(inventory.getContents()));
		return view;
	}

	/** Clicks a slot of the open inventory; unless a listener cancels it, the item moves to him. */
	public void click(int slot) {
		if (view == null) {
			show("has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slot);
		server.getPluginManager().callEvent(event);
		ItemStack item = event.getCurrentItem();
		if (!event.isCancelled() && item != null) {
			view.getTopInventory().setItem(slot, null);
			inventory.addItem(item);
		}
	}

	public void printInventory() {
		show("inventory: " + items(inventory.getContents()) + "; armour: " + items(inventory.getArmorContents()));
	}

	private static String items(ItemStack[] slots) {
		List<String> items = new ArrayList<String>();
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) {
				items.add(slot + ": " + slots[slot]);
			}
		}
		return items.isEmpty() ? "empty" : String.join(", ", items);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public boolean hasPermission(String permission) {
		return server.hasPermission(op, permission);
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return world;
	}

	public Player getKiller() {
		return killer;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}
}
