/*
 * Log levels, each mapped to a console chat color that Logger puts before its prefix.
 */
package ga.olympiccode.checkium.lostchest.logger;

import org.bukkit.ChatColor;

public enum LogType {
    WARN,
    ERROR,
    DEBUG,
    INFO,
    SUCCESS,
    VERBOSE;

    static public ChatColor getColorForType(LogType type) {
        switch (type) {
            case DEBUG:
                return ChatColor.LIGHT_PURPLE;
            case VERBOSE:
                return ChatColor.DARK_PURPLE;
            case WARN:
                return ChatColor.GOLD;
            case ERROR:
                return ChatColor.DARK_RED;
            case SUCCESS:
                return ChatColor.GREEN;
            case INFO:
                // RESET makes info lines show in the console's default color.
                return ChatColor.RESET;
        }
        // Every constant has a returning case, so this only meets the compiler's need for a
        // return.
        return ChatColor.RESET;
    }
}
