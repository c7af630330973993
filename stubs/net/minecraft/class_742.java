// Stand-in for Minecraft 1.16.5: AbstractClientPlayerEntity (skin model chosen from the uuid as the default skins are).
package net.minecraft;

import java.util.UUID;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, UUID uuid, String name) { super(world, uuid, name); }

    /**
     * Only the uuid default is used here; Minecraft takes the model of the player's own skin when
     * it has one.
     */
    public String method_3121() { return (method_5667().hashCode() & 1) == 1 ? "slim" : "default"; }
}
