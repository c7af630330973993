// Stand-in for Minecraft 1.16.5: ServerCommandSource (a player running a command).
package net.minecraft;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) { this.player = player; }

    /**
     * Gives null without a player here; Minecraft throws.
     */
    public class_3222 method_9207() { return player; }
}
