/*
 * Runs the lostchest command for players only. With no arguments it opens the shared inventory.
 * With one argument it toggles the pause flag, toggles the sender's setup mode, or runs a
 * collection at once, each behind its own permission. Senders that are not players, unknown
 * subcommands and two or more arguments do nothing.
 */
package ga.olympiccode.checkium.lostchest.event;

import ga.olympiccode.checkium.lostchest.LostChest;
import ga.olympiccode.checkium.lostchest.Worker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetupCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // Opening the inventory needs no permission.
            if (args.length == 0) {
                p.openInventory(LostChest.getInstance().lostChestInv);
            } else if (args.length == 1) {
                if (args[0].equalsIgnoreCase("pause")) {
                    if (p.hasPermission("lostchest.pause")) {
                        // The change is broadcast to every player; the scheduled task keeps firing
                        // but skips the work while paused.
                        if (LostChest.getInstance().paused) {
                            LostChest.getInstance().paused = false;
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.resumed")));
                        } else {
                            LostChest.getInstance().paused = true;
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.paused")));
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.nopermission")));
                    }
                } else if (args[0].equalsIgnoreCase("setup")) {
                    if (p.hasPermission("lostchest.setup")) {
                        if (LostChest.getInstance().playersInSetup.contains(p.getName())) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.nolongersetup")));
                            // Add only runs when the name is absent, so the list never holds a
                            // duplicate and one removal clears the player.
                            LostChest.getInstance().playersInSetup.remove(p.getName());
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.nowsetup")));
                            LostChest.getInstance().playersInSetup.add(p.getName());
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.nopermission")));
                    }
                } else if (args[0].equalsIgnoreCase("run")) {
                    if (p.hasPermission("lostchest.run")) {
                        // Runs even while paused, since it calls the worker directly rather than
                        // through the scheduled task.
                        Worker.work();
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.nopermission")));
                    }
                }
            }
        }
        // Always true, so the server never shows the command's usage text, even for unknown input.
        return true;
    }
}
