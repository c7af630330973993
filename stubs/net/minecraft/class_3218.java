// Stand-in for Minecraft 1.16.5: ServerWorld.
package net.minecraft;

import java.io.File;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, File dataDir) {
        super(false);
        this.server = server;
        this.persistentStateManager = new class_26(dataDir);
    }

    public class_26 method_17983() { return persistentStateManager; }

    @SuppressWarnings("unchecked")
    @Override public List<class_3222> method_18456() { return (List<class_3222>) method_8390(class_3222.class, null, e -> true); }
}
