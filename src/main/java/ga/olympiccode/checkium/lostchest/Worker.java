package ga.olympiccode.checkium.lostchest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class Worker {
    /**
     * Moves every dropped item entity in all loaded worlds into the shared inventory and removes
     * it from the world; what does not fit stays dropped.
     */
    public static void work() {
        int amount = 0;
        for (World world : Bukkit.getWorlds()) {
            for (Entity e : world.getEntities()) {
                if (e instanceof Item) {
                    // Counts item units, not entities: stacks of 16 and 1 give 17.
                    amount += ((Item) e).getItemStack().getAmount();
                    ItemStack left = LostChest.getInstance().lostChestInv.addItem(ItemToItemstack.convert((Item) e)).get(0);
                    if (left == null) {
                        e.remove();
                    } else {
                        amount -= left.getAmount();
                        ((Item) e).setItemStack(left);
                    }
                }
            }
        }
        // Broadcast even when nothing was collected.
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', LostChest.getInstance().getConfig().getString("messages.announce").replaceAll("%amount%", amount + "")));
    }
}
