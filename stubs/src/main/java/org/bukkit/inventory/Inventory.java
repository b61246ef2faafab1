// Stand-in for a Bukkit inventory: a titled row of slots holding stacks of up to 64.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class Inventory {
    ItemStack[] contents;
    String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int n = items[i].amount;
            for (int s = 0; s < contents.length && n > 0; s++) {
                if (contents[s] != null && contents[s].type == items[i].type) {
                    // Every material stacks to 64 here; Bukkit uses each item's own maximum stack
                    // size.
                    int k = Math.min(n, 64 - contents[s].amount);
                    contents[s].amount += k;
                    n -= k;
                }
            }
            for (int s = 0; s < contents.length && n > 0; s++) {
                if (contents[s] == null) {
                    contents[s] = new ItemStack(items[i].type, Math.min(n, 64));
                    n -= contents[s].amount;
                }
            }
            if (n > 0) {
                left.put(i, new ItemStack(items[i].type, n));
            }
        }
        return left;
    }

    @Override
    public String toString() {
        return title + ": " + Arrays.stream(contents).filter(Objects::nonNull).toList();
    }
}
