// Stand-in for Minecraft 1.16.5: VoxelShape (here a full cube or nothing).
package net.minecraft;

public final class class_265 {
    private final boolean empty;

    class_265(boolean empty) { this.empty = empty; }

    public boolean method_1110() { return empty; }
}
