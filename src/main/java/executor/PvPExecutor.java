/*
 * Handles the /pk player command for a PvP kit plugin. It dispatches on the argument count and
 * then on the first word. Most branches either print fixed chat text or hand off to methods on the
 * PvPKits instance, such as setKit, buykit, chest and scoreb. Money, owned kits and personal
 * messages live in main.players under keys shaped like "players.<name>.money", and every write
 * there is followed by main.savePlayers(). The currently equipped kit is tracked separately in
 * main.kits, keyed by player name, which the kit and quit subcommands read and clear.
 */
package executor;

import main.PvPKits;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit command executor for /pk. Instances carry no per-player state of their own and read or
 * write everything through the plugin reference.
 */
public class PvPExecutor implements CommandExecutor {
	
	/**
	 * Plugin instance supplying prefix, the players config, the kits map and the kit and shop
	 * actions; every handler below depends on it being non-null.
	 */
	private PvPKits main;
	
	/**
	 * Stores the plugin so the handlers can reach shared state; it must be the same PvPKits
	 * instance that owns main.kits and main.players.
	 */
	public PvPExecutor(PvPKits pk) {
		this.main = pk;
	}
	
    /**
     * Item templates: full 64-item stacks of red and brown mushrooms and bowls, plus a single
     * soup; this class only creates them.
     */
    public ItemStack redMushrooms = new ItemStack(Material.RED_MUSHROOM, 64);
    public ItemStack brownMushrooms = new ItemStack(Material.BROWN_MUSHROOM, 64);
    public ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP, 1);
    public ItemStack bowls = new ItemStack(Material.BOWL, 64);
	
	/**
	 * Fallback for unmatched input; its body is empty, so every noCommand call below ends the
	 * command without any reply to the player.
	 */
	public void noCommand(Player p) {
	}
	
	/**
	 * Shared denial reply used by every permission-gated branch that has no custom refusal text.
	 */
	public void noPerms(Player p) {
		p.sendMessage(main.prefix + " \u00a7cYou don't have the permissions to use this!");
	}
	
	public void alreadyGot(Player p) {
		p.sendMessage(main.prefix + " \u00a7cYou already own this kit");
	}
	
	public void notOwn(Player p) {
		p.sendMessage(main.prefix + " \u00a7cYou do not own this kit. \u00a74Type /pk shop");
	}
	
	public void noMoney(Player p) {
		p.sendMessage(main.prefix + " \u00a7cYou do not have enough money to buy this kit");
	}
	
	/**
	 * Prints the shop with the player's current balance; the listed prices are display text only,
	 * and the amounts actually charged are the literals passed to main.buykit in the buy branch of
	 * onCommand.
	 */
	public void showShop(Player p) {
		// Balance comes from the config key "players.<name>.money", the same key that setmoney
		// writes and the money subcommands read.
		p.sendMessage("\u00a75\u00a7l| \u00a7r" + main.prefix + "     \u00a76[Your money: " + main.players.getInt("players." + p.getName() + ".money") + "]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy kangaroo    \u00a78to buy the kit 'kangaroo' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy monk    \u00a78to buy the kit 'monk' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy neo    \u00a78to buy the kit 'neo' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy shark    \u00a78to buy the kit 'shark' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy poseidon    \u00a78to buy the kit 'poseidon' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy specialist    \u00a78to buy the kit 'specialist' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy cannon    \u00a78to buy the kit 'cannon' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy stomper    \u00a78to buy the kit 'stomper' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy assasine    \u00a78to buy the kit 'assasine' for \u00a72[50]");
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy soulstealer    \u00a78to buy the kit 'soulstealer' for \u00a72[50]");
		// Gladiator is the only kit listed at 75; the others are listed at 50, matching the buykit
		// amounts.
		p.sendMessage("\u00a75\u00a7l| \u00a7r\u00a7e/pk buy gladiator    \u00a78to buy the kit 'gladiator' for \u00a72[75]");
	}
	
	/**
	 * Lists every kit command, gated by the same pvpkits.help permission as the main help page;
	 * players without it get noPerms instead.
	 */
	public void showKits(Player p) {
		if (p.hasPermission("pvpkits.help")) {
			p.sendMessage("\u00a7a+------------------------------+");
			p.sendMessage("\u00a7a | \u00a79KITS:");
			p.sendMessage("\u00a7a | \u00a7b/pk monk \u00a78gives the kit 'monk' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk neo \u00a78gives the kit 'neo' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk assasine \u00a78gives the kit 'assasine' \u00a76[50] \u00a7c[WIP]");
			p.sendMessage("\u00a7a | \u00a7b/pk stomper \u00a78gives the kit 'stomper' \u00a76[50]");
			// Entries with no bracketed price here, such as reaper, bombardement, bomber,
			// supermario and runner, have no buy case in onCommand.
			p.sendMessage("\u00a7a | \u00a7b/pk reaper \u00a78gives the kit 'reaper'");
			p.sendMessage("\u00a7a | \u00a7b/pk bombardement \u00a78gives the kit 'bombardement'");
			p.sendMessage("\u00a7a | \u00a7b/pk bomber \u00a78gives the kit 'bomber'");
			p.sendMessage("\u00a7a | \u00a7b/pk supermario \u00a78gives the kit 'supermario'");
			p.sendMessage("\u00a7a | \u00a7b/pk specialist \u00a78gives the kit 'specialist' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk runner \u00a78gives the kit 'runner'");
			p.sendMessage("\u00a7a | \u00a7b/pk shark \u00a78gives the kit 'shark' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk poseidon \u00a78gives the kit 'poseidon' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk soulstealer \u00a78gives the kit 'soulstealer' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk kangaroo \u00a78gives the kit 'kangaroo' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk cannon \u00a78gives the kit 'cannon' \u00a76[50]");
			p.sendMessage("\u00a7a | \u00a7b/pk gladiator \u00a78gives the kit 'gladiator' \u00a76[75]");
			p.sendMessage("\u00a7a+------------------------------+");
		}
			else {
				noPerms(p);
			}
	}
	
	/**
	 * Main help page, shown for "/pk", "/pk help" and nothing else; the whole page requires
	 * pvpkits.help.
	 */
	public void help(Player p) {
		if (p.hasPermission("pvpkits.help")) {
			p.sendMessage("\u00a7a+------------------------------+");
			p.sendMessage("\u00a7a | " + main.prefix);
			p.sendMessage("\u00a7a | \u00a7cCommands:");
			p.sendMessage("\u00a7a | \u00a7b/pk help \u00a78shows this help");
			p.sendMessage("\u00a7a | \u00a7b/pk help [kits] \u00a78shows the kits");
			p.sendMessage("\u00a7a | \u00a7b/pk quit \u00a78removes your actual kit");
			p.sendMessage("\u00a7a | \u00a7b/pk info \u00a78shows the infopage");
			p.sendMessage("\u00a7a | \u00a7b/pk kit \u00a78shows your actual kit");
			p.sendMessage("\u00a7a | \u00a7b/pk kit [kitname] \u00a78shows a little description about the kit");
			p.sendMessage("\u00a7a | \u00a7b/pk mykits \u00a78shows your bought kits");
			p.sendMessage("\u00a7a | \u00a7b/pk buy [kitname] \u00a78to buy the kit");
			p.sendMessage("\u00a7a | \u00a7b/pk money ([player]) \u00a78shows money about the player");
			// Admin and message lines appear only when the viewer holds the matching permission,
			// so the page differs per player while the frame lines stay the same.
			if (p.hasPermission("pvpkits.setmoney")) {
				p.sendMessage("\u00a7a | \u00a7b/pk setmoney [player] [money] \u00a78sets the money of a player");
			}
			p.sendMessage("\u00a7a | \u00a7b/pk shop \u00a78to show the shop");
			p.sendMessage("\u00a7a | \u00a7b/pk chestshop \u00a78to to open the chestshop");
			if (p.hasPermission("pvpkits.message")) {
				p.sendMessage("\u00a7a | \u00a7b/pk setmessage [message] \u00a78sets your message");
			}
			if (p.hasPermission("pvpkits.message.other")) {
				p.sendMessage("\u00a7a | \u00a7b/pk setmessage [message] [player] \u00a78sets a player's message");
			}
			p.sendMessage("\u00a7a+------------------------------+");
		}
			else {
				noPerms(p);
			}
	}
	
	/**
	 * Lists the player's usable kits under pvpkits.mykits; purchasable kits are checked
	 * individually, and the free kits at the end are printed unconditionally.
	 */
	public void boughtKits(Player p) {
		if (p.hasPermission("pvpkits.mykits")) {
			p.sendMessage("\u00a7a | " + main.prefix + "     \u00a7e[Your Kits]");
			// A kit counts as owned if the stored flag "players.<name>.kits.kit.<kit>" is true or
			// the player has pvpkits.vip.<kit>; either one is enough, so VIP access shows the kit
			// without a purchase record.
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.shark") || (p.hasPermission("pvpkits.vip.shark"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Shark");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.gladiator") || (p.hasPermission("pvpkits.vip.gladiator"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Gladiator");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.poseidon") || (p.hasPermission("pvpkits.vip.poseidon"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Poseidon");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.monk") || (p.hasPermission("pvpkits.vip.monk"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Monk");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.neo") || (p.hasPermission("pvpkits.vip.neo"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Neo");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.kangaroo") || (p.hasPermission("pvpkits.vip.kangaroo"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Kangaroo");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.specialist") || (p.hasPermission("pvpkits.vip.specialist"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Specialist");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.cannon") || (p.hasPermission("pvpkits.vip.cannon"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Cannon");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.stomper") || (p.hasPermission("pvpkits.vip.stomper"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Stomper");
			}
			if (main.players.getBoolean("players." + p.getName() + ".kits.kit.assasine") || (p.hasPermission("pvpkits.vip.assasine"))) {
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Assasine");
			}
			{
				p.sendMessage("\u00a7a | \u00a70-\u00a76 SoulStealer");
			}
			{
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Reaper");
			}
			{
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Bombardement");
			}
			{
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Bomber");
			}
			{
				p.sendMessage("\u00a7a | \u00a70-\u00a76 SuperMario");
			}
			{
				p.sendMessage("\u00a7a | \u00a70-\u00a76 Runner");
			}
		}
			else {
				noPerms(p);
			}
	}

	/**
	 * Entry point for /pk. The branches for 0, 1, 3 and 2 arguments are separate if statements,
	 * but only the one matching args.length runs. Every path returns true, so Bukkit never prints
	 * the plugin.yml usage text for this command.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players are handled, because every branch sends chat messages or touches the
		// sender's inventory, world or name-keyed data.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// A bare "/pk" shows the help page, so it falls under the pvpkits.help permission
			// check.
			if (args.length == 0) {
	                help(p);
	            }
            // Single-word subcommands. Each is its own if rather than an else-if, but the keywords
            // are distinct, so at most one matches, ignoring case.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("help")) {
                	help(p);
                }
        		// Rebuilds the player's scoreboard through main.scoreb and then confirms; no
        		// permission is checked here.
        		if (args[0].equalsIgnoreCase("score")) {
        			main.scoreb(p);
        			p.sendMessage(main.prefix + " \u00a7aScoreboard reloaded");
        		}
        		// "/pk buy" without a kit name shows the shop listing instead of buying, under
        		// pvpkits.buy; without that permission nothing is sent.
        		if ((args[0].equalsIgnoreCase("buy")) && (p.hasPermission("pvpkits.buy"))) {
        			showShop(p);
        		}
        		if (args[0].equalsIgnoreCase("mykits")) {
        			boughtKits(p);
        		}
        		if ((args[0].equalsIgnoreCase("shop")) && (p.hasPermission("pvpkits.shop"))) {
        			showShop(p);
        		}
        		if ((args[0].equalsIgnoreCase("money")) && (p.hasPermission("pvpkits.money"))) {
        			p.sendMessage(main.prefix + " \u00a72Your money: \u00a76" + main.players.getInt("players." + p.getName() + ".money"));
        		}
        		// setmoney needs a player and an amount, so the one-word form only prints the
        		// usage hint; the real work is in the three-argument branch.
        		if ((args[0].equalsIgnoreCase("setmoney")) && (p.hasPermission("pvpkits.setmoney"))) {
        			p.sendMessage(main.prefix + " \u00a7cPlease enter a valid playername and a number");
        		}
        		// Opening the chest shop is delegated entirely to main.chest, with no permission
        		// check in this class.
        		if (args[0].equalsIgnoreCase("chestshop")) {
        			main.chest(p);
        		}
        		if ((args[0].equalsIgnoreCase("setmessage")) && (p.hasPermission("pvpkits.message"))) {
        			p.sendMessage(main.prefix + " \u00a7cPlease enter a valid message");
        		}
        		// Shows the equipped kit from main.kits under pvpkits.see.kit; a player with no
        		// map entry is told they have none.
        		if (args[0].equalsIgnoreCase("kit")) {
        			if (p.hasPermission("pvpkits.see.kit")) {
    	    			if (main.kits.containsKey(p.getName())) {
    	    				p.sendMessage(main.prefix + " \u00a79Your kit is \u00a76" + main.kits.get(p.getName()) + "\u00a79.");
    	    			}
    	    				else if (!main.kits.containsKey(p.getName())){
    	    					p.sendMessage(main.prefix + " \u00a7cYou are not using any kit.");
    	    				}
        			}
        				else {
        					noPerms(p);
        				}
        		}
        		// One-word kit names go straight to main.setKit with the lowercase kit id. Any
        		// permission, ownership or world checks happen there, not here. For example, "/pk
        		// Gladiator" matches ignoring case and calls setKit(p, "gladiator").
        		if (args[0].equalsIgnoreCase("gladiator")) {
        			main.setKit(p, "gladiator");
        		}
        		if (args[0].equalsIgnoreCase("assasine")) {
        			main.setKit(p, "assasine");
        		}
        		if (args[0].equalsIgnoreCase("cannon")) {
        			main.setKit(p, "cannon");
        		}
        		if (args[0].equalsIgnoreCase("soulstealer")) {
        			main.setKit(p, "soulstealer");
        		}
        		if (args[0].equalsIgnoreCase("shark")) {
        			main.setKit(p, "shark");
        		}
        		if (args[0].equalsIgnoreCase("poseidon")) {
        			main.setKit(p, "poseidon");
        		}
        		if (args[0].equalsIgnoreCase("specialist")) {
        			main.setKit(p, "specialist");
        		}
        		if (args[0].equalsIgnoreCase("supermario")) {
        			main.setKit(p, "supermario");
        		}
        		if (args[0].equalsIgnoreCase("runner")) {
        			main.setKit(p, "runner");
        		}
        		if (args[0].equalsIgnoreCase("bomber")) {
        			main.setKit(p, "bomber");
        		}
        		if (args[0].equalsIgnoreCase("bombardement")) {
        			main.setKit(p, "bombardement");
        		}
        		if (args[0].equalsIgnoreCase("monk")) {
        			main.setKit(p, "monk");
        		}
        		if (args[0].equalsIgnoreCase("reaper")) {
        			main.setKit(p, "reaper");
        		}
        		if (args[0].equalsIgnoreCase("stomper")) {
        			main.setKit(p, "stomper");
        		}
        		if (args[0].equalsIgnoreCase("kangaroo")) {
        			main.setKit(p, "kangaroo");
        		}
        		if (args[0].equalsIgnoreCase("neo")) {
        			main.setKit(p, "neo");
        		}
        		// Version and authors are read from the plugin's description, loaded from
        		// plugin.yml, at call time.
        		if (args[0].equalsIgnoreCase("info")) {
        			p.sendMessage("\u00a79+--------" + main.prefix + "\u00a79--------+");
        			p.sendMessage("\u00a79| \u00a71Version: \u00a7d" + main.getDescription().getVersion());
        			p.sendMessage("\u00a79| \u00a71author:  \u00a7d" + main.getDescription().getAuthors());
        			p.sendMessage("\u00a79| \u00a77Comment: \u00a7dThanks for using this plugin :D");
        			p.sendMessage("\u00a79+------------------------+");
        		}
        		// Removes the equipped kit, but only in the world named "world"; in any other
        		// world the player is told they can't change kits.
        		if (args[0].equalsIgnoreCase("quit")) {
        			// Compares World object references; Bukkit.getWorld returns the loaded
        			// instance for that name, or null if no such world is loaded.
        			if (p.getWorld() == Bukkit.getWorld("world")) {
    	    			if (!main.kits.containsKey(p.getName())) {
    	    				p.sendMessage(main.prefix + " \u00a7cYou are not using a kit!");
    	    			}
    	    				else if (main.kits.containsKey(p.getName())){
    	    					// The message reads the kit name from main.kits before the entry
    	    					// is removed on the next line; swapping these two steps would
    	    					// print null.
    	    					p.sendMessage(main.prefix + "\u00a76 You put the \u00a7a" + main.kits.get(p.getName()) + " \u00a76kit away!");
    	    					main.kits.remove(p.getName());
    	    					// Armor slots are cleared one by one before clear(), so worn kit
    	    					// armor is removed along with the main inventory contents.
    	    					p.getInventory().setBoots(null);
    	    					p.getInventory().setLeggings(null);
    	    					p.getInventory().setChestplate(null);
    	    					p.getInventory().setHelmet(null);
    	    					p.getInventory().clear();
    	    					// Flight is turned off so an ability that enabled it does not stay
    	    					// active after the kit is removed.
    	    					p.setAllowFlight(false);
    	    				}
        			}
        				else if (p.getWorld() != Bukkit.getServer().getWorld("world")) {
        					p.sendMessage(main.prefix + " \u00a7cYou can't change your kit in this world");
        				}
        		}
            }
            // Three-argument admin commands: setmoney <player> <amount> and setmessage <message>
            // <player>.
            if (args.length == 3) {
                if (args[0].equalsIgnoreCase("setmoney")) {
                    if (p.hasPermission("pvpkits.setmoney")) {
                    	// The amount must parse as a base-10 int. For example, "100" stores 100,
                    	// "-5" stores -5, and "abc" or "9999999999" throws NumberFormatException,
                    	// which sends the usage hint and ends the command at once.
                    	int money;
                    	try {
                    		money = Integer.parseInt(args[2]);
                    	} catch (NumberFormatException e) {
                    		p.sendMessage(main.prefix + " \u00a7cPlease enter a valid playername and a number");
                    		return true;
                    	}
                    	// args[1] is used as the config key verbatim, so the stored entry is
                    	// created under whatever name was typed, with its original case; nothing
                    	// checks that such a player exists.
                    	main.players.set("players." + args[1] + ".money", money);
                    	// Saved immediately after the set so the new balance is persisted without
                    	// waiting for another write.
                    	main.savePlayers();
                    	// Echoes args[2] as typed rather than the parsed value, so "007" is
                    	// reported as 007 while 7 is stored.
                    	p.sendMessage(main.prefix + " \u00a72You set the money of " + args[1] + " to " + args[2]);
                    }
                    	else {
                    		noPerms(p);
                    	}
                }
                // Argument order is the reverse of setmoney: args[1] is the message and args[2]
                // the target player. This form needs pvpkits.message.other.
                if (args[0].equalsIgnoreCase("setmessage")) {
                	if (p.hasPermission("pvpkits.message.other")) {
                		// The message may be at most 15 characters, since the check is a strict
                		// less-than 16; "hello" (5) passes, while a 16-character text is rejected
                		// as too long.
                		if (args[1].length()<16) {
                			// Another player's message can only be overwritten if an entry already
                			// exists. Setting your own message (two arguments) creates the entry instead.
                			if (main.players.contains("players." + args[2] + ".msg.message")) {
                				main.players.set("players." + args[2] + ".msg.message", args[1]);
            					main.savePlayers();
            					p.sendMessage(main.prefix + " \u00a72Set " + args[2] + "'s message to \u00a7e" + args[1] + "\u00a72.");
                			}
                				else {
                					p.sendMessage(main.prefix + " \u00a7cThis user is not registered");
                				}
                		}
                			else {
                			p.sendMessage(main.prefix + " \u00a7cSorry, this is too long");
                		}
                	}
                	else {
                		noPerms(p);
                	}
                }
            }
            // Two-argument forms: help kits, setmessage, money, setmoney hint, buy and kit
            // descriptions.
            if (args.length == 2) {
            	if (args[0].equalsIgnoreCase("help") && args[1].equalsIgnoreCase("kits")) {
                	showKits(p);
                }
                // Sets the caller's own message under "players.<own name>.msg.message", creating
                // the key if absent, with the same 15-character limit as the admin form.
                if (args[0].equalsIgnoreCase("setmessage")) {
                	if (p.hasPermission("pvpkits.message")) {
                		if (args[1].length()<16) {
        					main.players.set("players." + p.getName() + ".msg.message", args[1]);
        					main.savePlayers();
        					p.sendMessage(main.prefix + " \u00a72Set your message to \u00a7e" + args[1] + "\u00a72.");
                		}
                			else {
                			p.sendMessage(main.prefix + " \u00a7cSorry, this is too long");
                		}
                	}
                	else {
                		noPerms(p);
                	}
                }
                // Reads another player's balance by the typed name; the player doesn't need to be
                // online, since only the config key is consulted.
                if (args[0].equalsIgnoreCase("money") && p.hasPermission("pvpkits.money")) {
        			p.sendMessage(main.prefix + " \u00a72" + args[1] + "'s money: \u00a76" + main.players.getInt("players." + args[1] + ".money"));
        		}
        		// Two arguments are one short for setmoney, so only the usage hint is sent, and
        		// only to holders of pvpkits.setmoney.
        		if (args[0].equalsIgnoreCase("setmoney") && p.hasPermission("pvpkits.setmoney")) {
        			p.sendMessage(main.prefix + " \u00a7cPlease enter a valid playername and a number");
        		}
                // Purchases go through main.buykit(player, price, kit id), which handles balance
                // and ownership. The price literal here is what is actually charged. For example,
                // "/pk buy Shark" calls buykit(p, 50, "shark").
                if (args[0].equalsIgnoreCase("buy")) {
                	if (p.hasPermission("pvpkits.buy")) {
                    	// Each kit name is tested with its own if, so exactly one buykit call
                    	// happens for a known name and none for an unknown one.
                    	if (args[1].equalsIgnoreCase("gladiator")) {
                    		main.buykit(p, 75, "gladiator");
                    	}
                    	if (args[1].equalsIgnoreCase("shark")) {
                    		main.buykit(p, 50, "shark");
                    	}
                    	if (args[1].equalsIgnoreCase("stomper")) {
                    		main.buykit(p, 50, "stomper");
                    	}
                    	if (args[1].equalsIgnoreCase("neo")) {
                    		main.buykit(p, 50, "neo");
                    	}
                    	if (args[1].equalsIgnoreCase("monk")) {
                    		main.buykit(p, 50, "monk");
                    	}
                    	if (args[1].equalsIgnoreCase("kangaroo")) {
                    		main.buykit(p, 50, "kangaroo");
                    	}
                    	if (args[1].equalsIgnoreCase("poseidon")) {
                    		main.buykit(p, 50, "poseidon");
                    	}
                    	if (args[1].equalsIgnoreCase("specialist")) {
                    		main.buykit(p, 50, "specialist");
                    	}
                    	if (args[1].equalsIgnoreCase("cannon")) {
                    		main.buykit(p, 50, "cannon");
                    	}
                    	if (args[1].equalsIgnoreCase("assasine")) {
                    		main.buykit(p, 50, "assasine");
                    	}
                    		else {
                    			noCommand(p);
                    		}
                	}
                		else {
                    		p.sendMessage(main.prefix + " \u00a7cSorry, but you can't buy kits");
                    	}
    			}
    			// Kit descriptions for "/pk kit <name>", each gated by pvpkits.kit.help, separate
    			// from pvpkits.see.kit used by the one-argument form. The blank lines before and
    			// after each description set it apart in chat.
    			if (args[0].equalsIgnoreCase("kit")) {
    				if (args[1].equalsIgnoreCase("monk")) {
    					// Every description block repeats the same permission check and refusal
    					// text, so a new kit needs both the check and the refusal copied into its
    					// block.
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lMonk:");
    						p.sendMessage("\u00a72With this kit, you'll get a blaze rod. If you right click a player with it, it will move the item in his to a random slot in his inventory.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("neo")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lNeo:");
    						p.sendMessage("\u00a72With this kit you'll reflect every projectile which would hit you, ... and you can feel cool.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("stomper")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lStomper:");
    						p.sendMessage("\u00a72You've ever dreamed of stomping on people to kill them? You are now able to! "
    								+ "Just jump onto them when they're not sneaking. You'll just get a maximum of 2 hearts damage.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("bombardement")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lBombardement:");
    						p.sendMessage("\u00a72Don't you like all the people near you? Simply right click the TNT to throw them away.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("bomber")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lBomber:");
    						p.sendMessage("\u00a72Everytime you kill another player they will explode and damage all nearby entities,"
    								+ " except you because you are not going to get any explosion damage.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("reaper")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lReaper:");
    						p.sendMessage("\u00a72Simply right click player with your wooden hoe to give them wither effect with 33% chance.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("supermario")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lSuperMario:");
    						p.sendMessage("\u00a72You can stomp onto players when you sneak while falling.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("specialist")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lSpecialist:");
    						p.sendMessage("\u00a72Have you ever dreamed of (almost) infinite XP in minecraft and a portable enchanting table? You'll get one Bottle o' Enchanting with every kill (max. 64).");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("runner")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lRunner:");
    						p.sendMessage("\u00a72Are you scared of enemys? If yes then choose this kit to get a clean inventory and invisibility for 5 seconds after every kill!");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("assasine")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lAssasine:");
    						p.sendMessage("\u00a72Do you like to kill people clean and quick? With this kit you are able "
    								+ "to become invisible and kill other players clean and quick, but if you get hit, you'll become visible again!");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("shark")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lShark:");
    						p.sendMessage("\u00a72You'll become really agile in water as shark, because you can get a boost in your direction if you press space twice.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("poseidon")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lPoseidon:");
    						p.sendMessage("\u00a72You are the god of the sea, you're really strong in water, but you shouldn't fight on land.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("soulstealer")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lSoulstealer:");
    						p.sendMessage("\u00a72You die too often? Choose this kit to get a second chance, after every death you can kill another player in 10 seconds to revive!");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("kangaroo")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lKangaroo:");
    						p.sendMessage("\u00a72You can doublejump on land, simply press space twice.");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    				if (args[1].equalsIgnoreCase("cannon")) {
    					if (p.hasPermission("pvpkits.kit.help")) {
    						p.sendMessage("");
    						p.sendMessage("\u00a76\u00a7lCannon:");
    						p.sendMessage("\u00a72Shoot a TNT with your cannon, and damage all entites nearby it, when it hits!");
    						p.sendMessage("");
    					}
    						else {
    							p.sendMessage(main.prefix + " \u00a7cSorry, you are not allowed to know more about this kit");
    						}
					}
    					else {
    						noCommand(p);
    					}
				}
					else {
						noCommand(p);
					}
            }
            else {
            	noCommand(p);
            }
		}
		else {
			System.out.println("[PvPKits] This command is player-only, sorry");
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text, even
		// when no branch matched.
		return true;
	}

}
