// Stand-in for a dropped item entity of Bukkit.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's Item is an interface, not constructed directly.
 */
public class Item extends Entity {
    ItemStack stack;

    public Item(World world, ItemStack stack) {
        super(world);
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public void setItemStack(ItemStack stack) {
        this.stack = stack;
    }
}
