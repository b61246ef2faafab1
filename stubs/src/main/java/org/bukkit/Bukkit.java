// Stand-in for Bukkit's static access to the one running server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
    public static Server server;

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    public static List<World> getWorlds() {
        return new ArrayList<>(server.worlds.values());
    }

    public static void broadcastMessage(String message) {
        server.console.sendMessage(message);
        for (Player p : server.players.values()) {
            p.sendMessage(message);
        }
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        // Holder is ignored and any size accepted; Bukkit demands a multiple of 9.
        return new Inventory(size, title);
    }
}
