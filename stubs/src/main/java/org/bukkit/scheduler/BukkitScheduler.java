// Stand-in for Bukkit's scheduler: runs repeating tasks as the host's ticks come due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    long now;
    List<Task> tasks = new ArrayList<>();

    static class Task {
        Runnable runnable;
        long next, period;
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        Task t = new Task();
        t.runnable = runnable;
        t.next = now + Math.max(1, delay);
        t.period = Math.max(1, period);
        tasks.add(t);
        return tasks.size();
    }

    /**
     * Tasks run only when the host calls this, unlike Bukkit's own tick loop.
     */
    public void tick() {
        now++;
        for (Task t : new ArrayList<>(tasks)) {
            if (t.next == now) {
                t.next += t.period;
                t.runnable.run();
            }
        }
    }
}
