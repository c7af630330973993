// Stand-in for Minecraft 1.16.5: VoxelShapes.
package net.minecraft;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(true), FULL = new class_265(false);

    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1077() { return FULL; }
}
