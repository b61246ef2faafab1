// Stand-in for a Bukkit player: a name, granted permissions, and messages shown as "[name] message".
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    String name;
    public Set<String> permissions = new HashSet<>();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void openInventory(Inventory inventory) {
        // Prints the inventory instead of showing it; Bukkit returns an InventoryView.
        sendMessage("opens " + inventory);
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + name + "] " + message);
    }
}
