// Stand-in for Minecraft 1.16.5: the integrated server (one world, players, commands, tasks, ticks, saving).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 world;
    private final class_3324 playerManager = new class_3324();
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private int ticks;

    public MinecraftServer(File worldDir) { world = new class_3218(this, new File(worldDir, "data")); }

    public class_3218 method_30002() { return world; }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        ticks++;
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
        world.tickEntities();
        // Only END_SERVER_TICK fires here; with Fabric API on Minecraft, START_SERVER_TICK
        // listeners also run at the start of each tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void save() { world.method_17983().method_125(); }
}
