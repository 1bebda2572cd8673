package main;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import executor.PvPExecutor;
import scoreboard.PvPScoreboard;

/**
 * This is the plugin's main class. It keeps the players file, the kits in use and the kit and shop
 * helpers that PvPExecutor calls.
 */
public class PvPKits extends JavaPlugin implements Listener {
	
	public String prefix = "\u00a78[\u00a76PvPKits\u00a78]";
	
	/**
	 * This is plugins/PvPKits/players.yml, which PvPScoreboard rereads for the sidebar.
	 */
	public FileConfiguration players;
	
	/**
	 * This maps a player's name to the kit he uses. Having no entry means no kit is in use.
	 */
	public HashMap<String, String> kits = new HashMap<String, String>();
	
	/**
	 * These are the kits that /pk buy sells, in the shop's order. The other kits are free.
	 */
	public static final List<String> SHOP_KITS = Arrays.asList("gladiator", "shark", "stomper", "neo", "monk",
			"kangaroo", "poseidon", "specialist", "cannon", "assasine");
	
	public static final String SHOP_TITLE = "\u00a75Kit Shop";
	
	private File playersFile;
	private PvPExecutor executor;
	
	@Override
	public void onEnable() {
		if (!new File(getDataFolder(), "general.yml").exists()) {
			saveResource("general.yml", false);
		}
		playersFile = new File(getDataFolder(), "players.yml");
		players = YamlConfiguration.loadConfiguration(playersFile);
		executor = new PvPExecutor(this);
		getCommand("pk").setExecutor(executor);
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void savePlayers() {
		try {
			players.save(playersFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This rebuilds the player's sidebar with the kit he uses, or "None".
	 */
	public void scoreb(Player p) {
		String kit = kits.containsKey(p.getName()) ? kits.get(p.getName()) : "None";
		PvPScoreboard.createScoreboardStatsPvP(p, kit);
	}
	
	/**
	 * A kit is owned as boughtKits in PvPExecutor counts it: the flag players.<name>.kits.kit.<kit>
	 * is true or the player has the permission pvpkits.vip.<kit>.
	 */
	private boolean owns(Player p, String kit) {
		return players.getBoolean("players." + p.getName() + ".kits.kit." + kit) || p.hasPermission("pvpkits.vip." + kit);
	}
	
	/**
	 * This gives the kit: a sold kit must be owned. The inventory and armour are emptied as /pk
	 * quit does, then an iron sword and the item the kit's description names are given.
	 */
	public void setKit(Player p, String kit) {
		if (SHOP_KITS.contains(kit) && !owns(p, kit)) {
			executor.notOwn(p);
			return;
		}
		p.getInventory().setBoots(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setHelmet(null);
		p.getInventory().clear();
		p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
		if (kit.equals("monk")) {
			p.getInventory().addItem(new ItemStack(Material.BLAZE_ROD, 1));
		}
		if (kit.equals("reaper")) {
			p.getInventory().addItem(new ItemStack(Material.WOOD_HOE, 1));
		}
		if (kit.equals("bombardement")) {
			p.getInventory().addItem(new ItemStack(Material.TNT, 1));
		}
		kits.put(p.getName(), kit);
		p.sendMessage(prefix + " \u00a79You got the kit \u00a76" + kit + "\u00a79.");
		scoreb(p);
	}
	
	/**
	 * This sells the kit for the price, which PvPExecutor passes in.
	 */
	public void buykit(Player p, int price, String kit) {
		int money = players.getInt("players." + p.getName() + ".money");
		if (owns(p, kit)) {
			executor.alreadyGot(p);
		}
			else if (money < price) {
				executor.noMoney(p);
			}
			else {
				players.set("players." + p.getName() + ".money", money - price);
				players.set("players." + p.getName() + ".kits.kit." + kit, true);
				savePlayers();
				p.sendMessage(prefix + " \u00a72You bought the kit \u00a76" + kit + "\u00a72 for \u00a76" + price + "\u00a72.");
				scoreb(p);
			}
	}
	
	/**
	 * This opens the chest shop: one item for each kit that /pk buy sells, named after its kit.
	 */
	public void chest(Player p) {
		Inventory shop = getServer().createInventory(null, 18, SHOP_TITLE);
		for (int i = 0; i < SHOP_KITS.size(); i++) {
			ItemStack item = new ItemStack(Material.IRON_SWORD, 1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(SHOP_KITS.get(i));
			item.setItemMeta(meta);
			shop.setItem(i, item);
		}
		p.openInventory(shop);
	}
	
	/**
	 * Nothing can be taken out of the chest shop. A click on a kit buys it through /pk buy, so the
	 * price and the permission stay in PvPExecutor.
	 */
	@EventHandler
	public void onShopClick(InventoryClickEvent e) {
		if (e.getInventory().getTitle().equals(SHOP_TITLE)) {
			e.setCancelled(true);
			ItemStack item = e.getCurrentItem();
			if (item != null && item.hasItemMeta()) {
				((Player) e.getWhoClicked()).performCommand("pk buy " + item.getItemMeta().getDisplayName());
			}
		}
	}
	
	/**
	 * This counts the death, and the kill when a player is the killer, for the sidebar. Both
	 * sidebars are rebuilt from the saved file.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player victim = e.getEntity();
		Player killer = victim.getKiller();
		players.set("players." + victim.getName() + ".deaths", players.getInt("players." + victim.getName() + ".deaths") + 1);
		if (killer != null) {
			players.set("players." + killer.getName() + ".kills", players.getInt("players." + killer.getName() + ".kills") + 1);
		}
		savePlayers();
		scoreb(victim);
		if (killer != null) {
			scoreb(killer);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		scoreb(e.getPlayer());
	}
}
