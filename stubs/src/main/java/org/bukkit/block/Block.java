// Stand-in for a Bukkit block: where it is and what it is made of.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    Location location;
    Material type;

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }
}
