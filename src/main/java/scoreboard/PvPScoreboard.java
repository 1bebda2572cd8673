package scoreboard;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * SUMMARY: This class's main point is to create a
 * scoreboard on the user's side at the right side
 * of the screen that can showcase his/her current
 * stats pertaining to the PvP game itself as well
 * as other various pieces of useful information.
 */
public class PvPScoreboard
{
    /* Create an instance of the scoreboard with
     * the PvP statistics on it's contents on it
     */
    public static void createScoreboardStatsPvP(Player p, String kit)
    {
        ScoreboardManager sm = p.getServer().getScoreboardManager();
        // A fresh board is built on every call and replaces the player's current one at the end.
        Scoreboard sb = sm.getNewScoreboard();
        Objective score = sb.registerNewObjective("score", "pvp");

        score.setDisplayName("§6PvP§5Stats");
        score.setDisplaySlot(DisplaySlot.SIDEBAR);

        Score killsname = score.getScore(Bukkit.getOfflinePlayer("§9§lKills§2:"));
        Score killsint = score.getScore(Bukkit.getOfflinePlayer("§7" + getKills(p)));
        Score deathsname = score.getScore(Bukkit.getOfflinePlayer("§9§lDeaths§2:"));
        Score deathsint = score.getScore(Bukkit.getOfflinePlayer("§0§7" + getDeaths(p)));
        Score moneyname = score.getScore(Bukkit.getOfflinePlayer("§9§lMoney§2:"));
        Score moneyint = score.getScore(Bukkit.getOfflinePlayer("§6" + getMoney(p)));
        Score kdrname = score.getScore(Bukkit.getOfflinePlayer("§9§lK/D:"));

        String kdr = "";
        // Kills and deaths are floats, so this divides with a fraction: 5 kills over 2 deaths
        // gives "§72.5". With no kills the ratio is 0; with no deaths it is the kill count itself.
        if(getKills(p) > 0 && getDeaths(p) > 0)
            kdr = "§7" + (getKills(p) / getDeaths(p));
        else if (getKills(p) <= 0)
            kdr = "§70";
        else if (getDeaths(p) <= 0)
            kdr = "§7" + getKills(p);
        // The length includes the two-character colour code. For example, "§71.3333334" has 11
        // characters and is cut to "§71.33".
        if(kdr.length() > 10)
        {
            kdr = kdr.substring(0, 6);
        }
        Score kdrint = score.getScore(Bukkit.getOfflinePlayer("§1" + kdr));

        Score kitname = score.getScore(Bukkit.getOfflinePlayer("§9§lYour Kit§2:"));
        // Shorten long kit names so they fit on the sidebar
        String shownKit = kit;
        // Names longer than 14 characters become 11 characters plus "...", which is 14 in total:
        // 16 with the colour code, the sidebar's limit for an entry.
        if (shownKit.length() > 14)
        {
            shownKit = shownKit.substring(0, 11);
            shownKit = shownKit + "...";
        }
        Score kitint = score.getScore(Bukkit.getOfflinePlayer("§7" + shownKit));
        Score msg = score.getScore(Bukkit.getOfflinePlayer("§c" + getServerMsg()));
        // This row holds only format codes, so it shows as a blank separator line.
        Score space = score.getScore(Bukkit.getOfflinePlayer("§2§l§n§m"));

        // Set the PvP Stats Scoreboard to contain information having to do with the PvP system.
        moneyname.setScore(0);
        // The sidebar sorts lines by score from highest to lowest, so 0 sits at the top and -11 at
        // the bottom. Renumber all of these together to reorder rows. Lines are keyed by their
        // text, so the deaths and K/D values start with a colour code that the §7 after it hides:
        // each value keeps a row of its own even when it equals another.
        moneyint.setScore(-1);
        kdrname.setScore(-2);
        kdrint.setScore(-3);
        kitname.setScore(-4);
        kitint.setScore(-5);
        killsname.setScore(-6);
        killsint.setScore(-7);
        deathsname.setScore(-8);
        deathsint.setScore(-9);
        space.setScore(-10);
        msg.setScore(-11);

        p.setScoreboard(sb);
    }

    /* Retrieve the PvP Player's current money amount */
    public static int getMoney(Player p)
    {
        // Each getter rereads the file from a path relative to the working directory. A missing
        // key gives 0.
        File dfile = new File("plugins/PvPKits", "players.yml");
        FileConfiguration players = YamlConfiguration.loadConfiguration(dfile);
        return players.getInt("players." + p.getName() + ".money");
    }

    /* Check to see if GroupManager is being used for ranking checking */
    public static boolean groupm()
    {
        File dfile = new File("plugins/PvPKits", "general.yml");
        FileConfiguration general = YamlConfiguration.loadConfiguration(dfile);

        return general.getBoolean("general.usegroupmanager");
    }

    /* Retrieve the PvP Player's current amount of Kills */
    public static float getKills(Player p)
    {
        File dfile = new File("plugins/PvPKits", "players.yml");
        FileConfiguration players = YamlConfiguration.loadConfiguration(dfile);

        return players.getInt("players." + p.getName() + ".kills");
    }

    /* Retrieve the PvP Player's current amount of Deaths */
    public static float getDeaths(Player p)
    {
        File dfile = new File("plugins/PvPKits", "players.yml");
        FileConfiguration players = YamlConfiguration.loadConfiguration(dfile);

        return players.getInt("players." + p.getName() + ".deaths");
    }

    /* Retrieve the message which will appear on the scoreboard */
    public static String getServerMsg()
    {
        File dfile = new File("plugins/PvPKits", "general.yml");
        FileConfiguration general = YamlConfiguration.loadConfiguration(dfile);

        // Returns null when the key is unset, which then shows on the sidebar as "null".
        return general.getString("general.scoreboardmessage");
    }

    // Retrieve the user's GroupManager group rank, or "default" if none is set
    public static String getRank(Player p)
    {
        File users = new File("plugins/GroupManager/worlds/world", "users.yml");
        FileConfiguration users_rank = YamlConfiguration.loadConfiguration(users);

        // GroupManager keys its users by player name.
        String rank = users_rank.getString("users." + p.getName() + ".group");
        if (rank == null)
        {
            rank = "default";
        }
        return rank;
    }

    /* Retrieve the PvP Player's stored message */
    public static String getMsg(Player p)
    {
        File dfile = new File("plugins/PvPKits", "players.yml");
        FileConfiguration players = YamlConfiguration.loadConfiguration(dfile);

        return players.getString("players." + p.getName() + ".msg.message");
    }
}
