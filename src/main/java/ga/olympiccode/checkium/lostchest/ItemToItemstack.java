/*
 * Gives the item stack held by a dropped item entity.
 */
package ga.olympiccode.checkium.lostchest;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class ItemToItemstack {
    public static ItemStack convert(Item item) {
        return item.getItemStack();
    }
}
