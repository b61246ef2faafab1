/*
 * Stores chest locations in the plugin config under the "chestlocs" key as world:x:y:z strings and
 * turns them back into block locations. Reading parses each entry and skips any whose world is not
 * loaded. Adding or removing edits the stored string list, writes it back and saves the file at
 * once. The string holds block coordinates, so any point inside a block maps to the same entry.
 */
package ga.olympiccode.checkium.lostchest;

import ga.olympiccode.checkium.lostchest.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ConfigManager {
    public static List<Location> getChestLocations() {
        List<Location> locations = new ArrayList<>();
        if (LostChest.getInstance().getConfig().getList("chestlocs") != null) {
            for (String s : (List<String>) LostChest.getInstance().getConfig().getList("chestlocs")) {
                Logger.verbose("Found location in config: " + s);
                // An entry such as world:10:64:-5 splits into the world name and three integer
                // block coordinates.
                String[] parts = s.split(":");
                if (Bukkit.getWorld(parts[0]) != null) {
                    locations.add(new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])));
                } else {
                    Logger.error("Found location with invalid world in config");
                }
            }
        } else {
            Logger.debug("No chest locations found");
        }
        return locations;
    }

    public static void addLocation(Location l) {
        List<String> list = (List<String>) LostChest.getInstance().getConfig().getList("chestlocs");
        // Built the same way as in removeLocation, so a later removal finds this exact string.
        String loc = l.getWorld().getName() + ":" + l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ();
        list.add(loc);
        LostChest.getInstance().getConfig().set("chestlocs", list);
        LostChest.getInstance().saveConfig();
    }

    public static void removeLocation(Location l) {
        List<String> list = (List<String>) LostChest.getInstance().getConfig().getList("chestlocs");
        String loc = l.getWorld().getName() + ":" + l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ();
        // Only an exact string match is removed; a missing entry is logged, and the unchanged list
        // is still written and saved.
        if (list.contains(loc)) {
            list.remove(loc);
        } else {
            Logger.error("Tried to remove location that doesn't exists");
        }
        LostChest.getInstance().getConfig().set("chestlocs", list);
        LostChest.getInstance().saveConfig();
    }
}
