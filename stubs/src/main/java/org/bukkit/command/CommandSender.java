// Stand-in for Bukkit's CommandSender: as it is, the console, whose messages go out as sent.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
    public void sendMessage(String message) {
        Bukkit.server.out.println(message);
    }
}
