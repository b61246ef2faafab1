/*
 * Handles right clicks on chest blocks. For a chest at a saved location, a player in setup mode
 * unregisters it, and anyone else gets the shared inventory instead of the chest's own. For any
 * other chest, a player in setup mode registers it. Handled clicks are cancelled so the real chest
 * does not open.
 */
package ga.olympiccode.checkium.lostchest.event;

import ga.olympiccode.checkium.lostchest.ConfigManager;
import ga.olympiccode.checkium.lostchest.LostChest;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Interact implements Listener {
    @EventHandler
    public void interact(PlayerInteractEvent e) {
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (e.getClickedBlock().getType() == Material.CHEST) {
                // Reloads and parses the config list on each chest click. Equality compares world
                // and coordinates, and both sides hold whole-block values, so they match.
                if (ConfigManager.getChestLocations().contains(e.getClickedBlock().getLocation())) {
                    if (LostChest.getInstance().playersInSetup.contains(e.getPlayer().getName())) {
                        ConfigManager.removeLocation(e.getClickedBlock().getLocation());
                        e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.removedlocation")));
                    } else {
                        e.getPlayer().openInventory(LostChest.getInstance().lostChestInv);
                    }
                    e.setCancelled(true);
                } else if (LostChest.getInstance().playersInSetup.contains(e.getPlayer().getName())) {
                    ConfigManager.addLocation(e.getClickedBlock().getLocation());
                    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.addedlocation")));
                    e.setCancelled(true);
                }
            }
        }
    }
}
