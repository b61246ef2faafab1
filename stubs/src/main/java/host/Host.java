// Stand-in for the server's host: loads the plug-in from plugin.yml, then hands it ticks, blocks, drops, clicks and commands.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {
    public Server server = new Server();
    public JavaPlugin plugin;

    public Host(File dir, PrintStream out, String... worlds) throws Exception {
        server.out = out;
        Bukkit.server = server;
        for (String w : worlds.length == 0 ? new String[]{"world"} : worlds) {
            server.worlds.put(w, new World(w));
        }
        Map<String, Object> yml = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(dir, "plugins/" + yml.get("name"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command());
        }
        plugin.getConfig().load(new File(plugin.dataFolder, "config.yml"));
        plugin.onEnable();
    }

    public void handle(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        if (w[0].startsWith("/")) {
            command(server.getConsoleSender(), w);
        } else if (w[0].equals("tick")) {
            for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                server.getScheduler().tick();
            }
        } else if (w[0].equals("block")) {
            server.worlds.get(w[1]).blocks.put(location(w, 1), Material.valueOf(w[5]));
        } else if (w[0].equals("drop")) {
            new Item(server.worlds.get(w[1]), new ItemStack(Material.valueOf(w[5]), Integer.parseInt(w[6])));
        } else {
            Player p = player(w[0]);
            if (w[1].equals("perm")) {
                p.permissions.add(w[2]);
            } else if (w[1].equals("click")) {
                interact(p, Action.RIGHT_CLICK_BLOCK, location(w, 2));
            } else {
                command(p, Arrays.copyOfRange(w, 1, w.length));
            }
        }
    }

    public Player player(String name) {
        return server.players.computeIfAbsent(name, Player::new);
    }

    public Location location(String[] w, int i) {
        return new Location(server.worlds.get(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]), Integer.parseInt(w[i + 3]));
    }

    public PlayerInteractEvent interact(Player p, Action action, Location l) throws ReflectiveOperationException {
        PlayerInteractEvent e = new PlayerInteractEvent(p, action, l.getWorld().getBlockAt(l));
        server.getPluginManager().callEvent(e);
        return e;
    }

    void command(CommandSender sender, String[] w) {
        String label = w[0].substring(1);
        Command c = plugin.getCommand(label);
        if (c != null) {
            // The boolean result of onCommand is dropped here; Bukkit's server instead sends the
            // command's usage text from plugin.yml when it returns false.
            c.executor.onCommand(sender, c, label, Arrays.copyOfRange(w, 1, w.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(new File("."), System.out, args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                try {
                    host.handle(line);
                } catch (Exception e) {
                    System.err.println(e);
                }
            }
        }
    }
}
