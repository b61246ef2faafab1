// Stand-in for a Bukkit world: its blocks by location and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
    String name;
    public Map<Location, Material> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public Block getBlockAt(Location l) {
        // Matches the exact Location; Bukkit uses only its block coordinates.
        return new Block(l, blocks.getOrDefault(l, Material.AIR));
    }
}
