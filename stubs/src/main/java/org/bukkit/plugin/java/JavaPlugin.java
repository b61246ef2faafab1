// Stand-in for Bukkit's JavaPlugin: the host sets its server, data folder and commands before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    public Server server;
    public File dataFolder;
    public Map<String, Command> commands = new HashMap<>();
    FileConfiguration config = new FileConfiguration();

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        // Bukkit's getConfig reads config.yml on first call; here the caller must load it.
        return config;
    }

    public void saveConfig() {
        config.save(new File(dataFolder, "config.yml"));
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
