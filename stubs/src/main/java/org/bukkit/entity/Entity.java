// Stand-in for a Bukkit entity: it stays in its world until removed.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
    World world;

    public Entity(World world) {
        this.world = world;
        world.entities.add(this);
    }

    public void remove() {
        world.entities.remove(this);
    }
}
