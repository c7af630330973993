// Stand-in for Minecraft 1.16.5: PlayerEntityModel (slim models have 3-pixel arms).
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    /**
     * The dilation is ignored here; Minecraft grows every cuboid by it.
     */
    public class_591(float dilation, boolean thinArms) { super(thinArms ? 3 : 4); }
}
