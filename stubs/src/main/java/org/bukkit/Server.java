// Stand-in for the Bukkit server: its worlds, players, console, plug-in manager and scheduler.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit's Server interface, this is a class with public world and player maps.
 */
public class Server {
    public PrintStream out;
    public Map<String, World> worlds = new LinkedHashMap<>();
    public Map<String, Player> players = new LinkedHashMap<>();
    CommandSender console = new CommandSender();
    PluginManager pluginManager = new PluginManager();
    BukkitScheduler scheduler = new BukkitScheduler();

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
