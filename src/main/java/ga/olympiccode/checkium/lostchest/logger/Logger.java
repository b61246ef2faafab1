/*
 * Writes colored, prefixed messages to the server console through the plugin instance, so it needs
 * onEnable to have set that instance first. Each method joins the color, the "[LostChest] " prefix
 * and the text. Only verbose checks the debug flag; debug prints whether or not the flag is on.
 */
package ga.olympiccode.checkium.lostchest.logger;

import ga.olympiccode.checkium.lostchest.LostChest;

public class Logger {
    /**
     * Set from the debugmode config key during enable; only verbose reads it.
     */
    public static boolean debugmode = false;
    static String PREFIX = "[LostChest] ";

    /**
     * Takes the level at run time; the named methods below each fix one level.
     */
    public static void log(LogType type, String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(type) + PREFIX + message);
    }

    /**
     * Gives the same output as info.
     */
    public static void log(String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.INFO) + PREFIX + message);
    }

    public static void debug(String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.DEBUG) + PREFIX + message);
    }

    public static void error(String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.ERROR) + PREFIX + message);
    }

    public static void success(String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.SUCCESS) + PREFIX + message);
    }

    public static void warn(String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.WARN) + PREFIX + message);
    }

    public static void info(String message) {
        LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.INFO) + PREFIX + message);
    }

    public static void verbose(String message) {
        if (debugmode) {
            LostChest.getInstance().getServer().getConsoleSender().sendMessage(LogType.getColorForType(LogType.VERBOSE) + PREFIX + message);
        }
    }
}
