// Stand-in for Minecraft's MinecraftServer: a task queue.
package net.minecraft.server;

import java.util.*;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public void execute(Runnable task) { tasks.add(task); }
    public void runAllTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
