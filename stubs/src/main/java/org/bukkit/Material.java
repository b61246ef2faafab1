// Stand-in for Bukkit's Material, with the few values the plug-in, the console and tests use.
package org.bukkit;

public enum Material {
    AIR, CHEST, DIRT, STONE
}
