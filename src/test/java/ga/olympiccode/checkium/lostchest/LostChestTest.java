/*
 * Drives the LostChest plug-in end to end through Host: each test builds a Host over a JUnit temp
 * directory, feeds it console-style lines, fires block clicks, and reads config.yml back with
 * SnakeYAML. Everything the console and players print lands in the one buffer out, so assertions
 * compare exact text, including § colour codes and the "[name] " prefix that players add. Order
 * matters: writeConfig must come before start so that the config load at enable sees the file, and
 * start must come before run or click, which both use host. Bukkit.server is static, so each start
 * replaces the server that the previous Host installed.
 */
package ga.olympiccode.checkium.lostchest;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class LostChestTest {
    @TempDir
    File dir;
    /**
     * Collects every printed line; run clears it first, so the start-up log can only be read
     * before the first run, as the first test does.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Host host;

    /**
     * With no names, Host creates a single world called world; calling start again over the same
     * dir acts as a restart, since config.yml stays on disk.
     */
    void start(String... worlds) throws Exception {
        host = new Host(dir, new PrintStream(out, true, UTF_8), worlds);
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            host.handle(line);
        }
        return out.toString(UTF_8);
    }

    PlayerInteractEvent click(String player, Action action, int x, int y, int z) throws Exception {
        // Always clicks in world, and returns the event so a test can check whether a listener
        // cancelled it.
        return host.interact(host.player(player), action, new Location(Bukkit.getWorld("world"), x, y, z));
    }

    File config() {
        return new File(dir, "plugins/LostChest/config.yml");
    }

    void writeConfig(String yaml) throws Exception {
        config().getParentFile().mkdirs();
        Files.writeString(config().toPath(), yaml);
    }

    Map<String, Object> readConfig() throws Exception {
        return new Yaml().load(Files.readString(config().toPath()));
    }

    @Test
    void enableWritesDefaultsLogsAndRegistersTheCommand() throws Exception {
        start();
        assertEquals("§r[LostChest] Starting LostChest\n§a[LostChest] Loaded config successfully\n§a[LostChest] LostChest is now ready\n", out.toString(UTF_8));
        Map<String, Object> c = readConfig();
        assertEquals(3, c.get("delayinminutes"));
        assertEquals(false, c.get("debugmode"));
        assertEquals(List.of(), c.get("chestlocs"));
        // The config keeps dotted keys flat, so the eight message texts show up as top-level keys
        // that begin with messages.
        assertEquals(8, c.keySet().stream().filter(k -> k.startsWith("messages.")).count());
        assertEquals("[Alice] opens LostChest: []\n", run("Alice /lostchest"));
    }

    @Test
    void scheduledCollectionMovesItemsOfAllWorldsAndAnnouncesUnits() throws Exception {
        start("world", "nether");
        // The first run comes on the first tick and counts 16 + 1 = 17 items across both worlds,
        // which leaves both worlds empty.
        assertEquals("§a[LostChest] 17 items were added to the LostChest\n[Alice] opens LostChest: [DIRT x16, STONE x1]\n",
                run("drop world 0 0 0 DIRT 16", "drop nether 5 5 5 STONE 1", "tick 1", "Alice /lostchest"));
        assertTrue(Bukkit.getWorlds().stream().allMatch(w -> w.getEntities().isEmpty()));
        // After tick 1 the next run is due at tick 3601, so 3599 more ticks print nothing and one
        // more tick runs an empty collection; that fits a period of 3600 ticks for the 3 minute
        // default.
        assertEquals("", run("tick 3599"));
        assertTrue(run("tick 1").contains("§a[LostChest] 0 items were added"));
        // The chest already holds DIRT x16 and STONE x1: 48 DIRT top up the first stack, then 52
        // full stacks of 64 take 3328, for 3376 added; that fills 54 slots, and 3400 - 3376 = 24
        // stay behind.
        assertTrue(run("drop world 0 0 0 DIRT 3400", "tick 3600").contains(" 3376 items"));
        // The leftover stays in the world as one dropped item whose amount is cut to 24.
        assertEquals(24, ((Item) Bukkit.getWorld("world").getEntities().get(0)).getItemStack().getAmount());
    }

    @Test
    void everyPlayerOpensTheSameInventory() throws Exception {
        start();
        run("drop world 0 0 0 DIRT 5", "tick 1");
        // Both players see DIRT x5, so the collected items live in one inventory shared by
        // everyone.
        assertEquals("[Alice] opens LostChest: [DIRT x5]\n[Bob] opens LostChest: [DIRT x5]\n", run("Alice /lostchest", "Bob /lostchest"));
    }

    @Test
    void pauseTogglesAndSkipsScheduledRuns() throws Exception {
        start();
        run("Alice perm lostchest.pause");
        // The pause notice is broadcast, so it prints once for the console and once for Alice; the
        // paused tick then prints nothing and the drop stays put.
        assertEquals("§a[LostChest] LostChest has been paused by an admin\n[Alice] §a[LostChest] LostChest has been paused by an admin\n",
                run("Alice /lostchest pause", "drop world 0 0 0 DIRT 1", "tick 1"));
        assertEquals(1, Bukkit.getWorld("world").getEntities().size());
        assertTrue(run("Alice /lostchest pause").contains("[Alice] §a[LostChest] LostChest has been resumed by an admin"));
    }

    @Test
    void setupToggles() throws Exception {
        start();
        assertEquals("[Alice] §a[LostChest] You are now in setup mode\n[Alice] §a[LostChest] You are no longer in setup mode\n",
                run("Alice perm lostchest.setup", "Alice /lostchest setup", "Alice /lostchest setup"));
    }

    @Test
    void runCollectsEvenWhenPaused() throws Exception {
        start();
        run("Alice perm lostchest.pause", "Alice perm lostchest.run", "Alice /lostchest pause", "drop world 0 0 0 DIRT 2");
        // A manual run replies to the sender and empties the world even though the scheduled runs
        // are paused.
        assertTrue(run("Alice /lostchest run").contains("[Alice] §a[LostChest] 2 items were added to the LostChest"));
        assertTrue(Bukkit.getWorld("world").getEntities().isEmpty());
    }

    @Test
    void setupClicksRegisterAndUnregisterChests() throws Exception {
        start();
        run("block world 1 2 3 CHEST", "Alice perm lostchest.setup", "Alice /lostchest setup");
        out.reset();
        // In setup mode a right click on a chest is cancelled and toggles its entry, which is
        // saved at once as world:x:y:z; the second click removes it again.
        assertTrue(click("Alice", Action.RIGHT_CLICK_BLOCK, 1, 2, 3).isCancelled());
        assertEquals(List.of("world:1:2:3"), readConfig().get("chestlocs"));
        assertTrue(click("Alice", Action.RIGHT_CLICK_BLOCK, 1, 2, 3).isCancelled());
        assertEquals(List.of(), readConfig().get("chestlocs"));
        assertEquals("[Alice] §a[LostChest] Added LostChest Location\n[Alice] §a[LostChest] Removed LostChest Location\n", out.toString(UTF_8));
    }

    @Test
    void registeredChestOpensTheSharedInventory() throws Exception {
        // Written before start so that the config load at enable picks it up.
        writeConfig("chestlocs: ['world:1:2:3']\n");
        start();
        run("block world 1 2 3 CHEST");
        out.reset();
        assertTrue(click("Bob", Action.RIGHT_CLICK_BLOCK, 1, 2, 3).isCancelled());
        assertEquals("[Bob] opens LostChest: []\n", out.toString(UTF_8));
    }

    @Test
    void otherClicksPassThrough() throws Exception {
        writeConfig("chestlocs: ['world:1:2:3', 'world:4:5:6']\n");
        start();
        run("block world 1 2 3 CHEST", "block world 4 5 6 STONE", "block world 7 8 9 CHEST");
        out.reset();
        // Only a right click on a registered location holding a chest is taken; a left click, a
        // registered stone block and an unregistered chest all pass uncancelled and silent.
        assertFalse(click("Bob", Action.LEFT_CLICK_BLOCK, 1, 2, 3).isCancelled());
        assertFalse(click("Bob", Action.RIGHT_CLICK_BLOCK, 4, 5, 6).isCancelled());
        assertFalse(click("Bob", Action.RIGHT_CLICK_BLOCK, 7, 8, 9).isCancelled());
        assertEquals("", out.toString(UTF_8));
    }

    @Test
    void chestsSurviveARestartAndUnknownWorldsAreSkippedButKept() throws Exception {
        writeConfig("chestlocs: ['nether:0:0:0']\n");
        start();
        run("block world 1 2 3 CHEST", "Alice perm lostchest.setup", "Alice /lostchest setup", "Alice click world 1 2 3");
        start();
        // The invalid-world notice appears in this run's output, not at start, so the stored
        // locations are read when the click is handled; the nether entry is skipped there but
        // still saved back beside the new one.
        assertEquals("§4[LostChest] Found location with invalid world in config\n[Bob] opens LostChest: []\n", run("block world 1 2 3 CHEST", "Bob click world 1 2 3"));
        assertEquals(List.of("nether:0:0:0", "world:1:2:3"), readConfig().get("chestlocs"));
    }

    @Test
    void verboseLinesOnlyInDebugMode() throws Exception {
        writeConfig("debugmode: true\nchestlocs: ['world:1:2:3']\n");
        start();
        // In debug mode each stored location is logged as it is read, again during the click.
        assertEquals("§5[LostChest] Found location in config: world:1:2:3\n[Bob] opens LostChest: []\n", run("block world 1 2 3 CHEST", "Bob click world 1 2 3"));
    }

    @Test
    void messagesComeFromTheConfigAndItsValuesAreKept() throws Exception {
        writeConfig("delayinminutes: 1\nmessages.announce: '&b%amount% found'\n");
        start();
        // With a 1 minute delay the first run still falls on tick 1; the custom message's &b turns
        // into §b and %amount% into 0.
        assertEquals("§b0 found\n", run("tick 1"));
        Map<String, Object> c = readConfig();
        assertEquals(1, c.get("delayinminutes"));
        // Values already in the file are kept over the defaults when the config is written back.
        assertEquals("&b%amount% found", c.get("messages.announce"));
    }

    @Test
    void eachSubcommandNeedsItsOwnPermission() throws Exception {
        start();
        String refused = " §c[LostChest] You have no permission to execute that command\n";
        run("Bob perm lostchest.setup", "Bob perm lostchest.run", "Carol perm lostchest.pause");
        // Each subcommand checks its own permission, so holding the other two does not help.
        assertEquals("[Carol]" + refused + "[Carol]" + refused + "[Bob]" + refused, run("Carol /lostchest setup", "Carol /lostchest run", "Bob /lostchest pause"));
    }

    @Test
    void consoleUnknownSubcommandAndExtraArgumentsGetNoReply() throws Exception {
        start();
        // Neither the console, an unknown subcommand nor a pause with an extra word gets a reply,
        // and the console's pause does not take effect.
        assertEquals("", run("Alice perm lostchest.pause", "/lostchest pause", "/lostchest", "Alice /lostchest foo", "Alice /lostchest pause now"));
        assertFalse(LostChest.getInstance().paused);
    }
}
