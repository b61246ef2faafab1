/*
 * Plugin entry point holding the state other classes reach through the static instance: one
 * 54-slot inventory that collects dropped items, the names of players in setup mode, and a pause
 * flag. On enable it sets the instance first, because logging and config access go through it. It
 * then writes config defaults, registers the chest click listener and the command, and starts the
 * repeating collection task.
 */
package ga.olympiccode.checkium.lostchest;

import ga.olympiccode.checkium.lostchest.event.Interact;
import ga.olympiccode.checkium.lostchest.event.SetupCommand;
import ga.olympiccode.checkium.lostchest.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class LostChest extends JavaPlugin {

    /**
     * Holds player names, not UUIDs; the listener checks it and the setup subcommand toggles
     * entries.
     */
    public List<String> playersInSetup = new ArrayList<>();
    /**
     * Created when the plugin object is built; every player who opens it shares the same contents.
     */
    public Inventory lostChestInv = Bukkit.createInventory(null, 54, "LostChest");
    public static LostChest instance;
    public boolean paused = false;

    public static LostChest getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        Logger.info("Starting LostChest");
        setupConfig();
        getServer().getPluginManager().registerEvents(new Interact(), this);
        getCommand("lostchest").setExecutor(new SetupCommand());
        setupScheduler();
        // Set last, so verbose messages are not shown during startup.
        Logger.debugmode = getConfig().getBoolean("debugmode");
        Logger.success("LostChest is now ready");
    }

    public void setupConfig() {
        getConfig().addDefault("delayinminutes", 3);
        getConfig().addDefault("messages.removedlocation", "&a[LostChest] Removed LostChest Location");
        getConfig().addDefault("messages.addedlocation", "&a[LostChest] Added LostChest Location");
        getConfig().addDefault("messages.nolongersetup", "&a[LostChest] You are no longer in setup mode");
        getConfig().addDefault("messages.nowsetup", "&a[LostChest] You are now in setup mode");
        getConfig().addDefault("messages.paused", "&a[LostChest] LostChest has been paused by an admin");
        getConfig().addDefault("messages.resumed", "&a[LostChest] LostChest has been resumed by an admin");
        getConfig().addDefault("messages.announce", "&a[LostChest] %amount% items were added to the LostChest");
        getConfig().addDefault("messages.nopermission", "&c[LostChest] You have no permission to execute that command");
        getConfig().addDefault("debugmode", false);
        getConfig().addDefault("chestlocs", new ArrayList<>());
        // Writes only missing keys into the loaded config, so existing values are kept, and
        // saveConfig fills any absent keys into the file.
        getConfig().options().copyDefaults(true);
        saveConfig();
        if (getConfig().get("delayinminutes") != null) {
            Logger.success("Loaded config successfully");
        }
    }

    public void setupScheduler() {
        BukkitScheduler scheduler = getServer().getScheduler();
        // Runs on the main thread, first at tick 0 and then every delayinminutes × 1200 ticks (20
        // ticks a second); the default of 3 gives 3600. The delay is read once here. While paused
        // the task still fires but skips the work.
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    Worker.work();
                }
            }
        }, 0l, getConfig().getInt("delayinminutes") * (20 * 60));
    }
}
