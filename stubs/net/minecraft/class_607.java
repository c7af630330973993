// Stand-in for Minecraft 1.16.5: SkullEntityModel (one 8x8x8 head cube).
package net.minecraft;

public class class_607 extends class_3879 {
    private final class_630 head = new class_630(-4, -8, -4, 8, 8, 8);

    /**
     * UV and texture size are ignored here, unlike Minecraft.
     */
    public class_607(int u, int v, int textureWidth, int textureHeight) { }

    @Override
    public void method_2828(class_4587 m, class_4588 v, int light, int overlay, float r, float g, float b, float a) { head.method_22699(m, v, light, overlay, r, g, b, a); }
}
