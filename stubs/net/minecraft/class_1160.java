// Stand-in for Minecraft 1.16.5: Vec3f (float vector, rotation axes).
package net.minecraft;

public class class_1160 {
    public static final class_1160 field_20703 = new class_1160(1, 0, 0, "x");
    public static final class_1160 field_20705 = new class_1160(0, 1, 0, "y");
    public static final class_1160 field_20707 = new class_1160(0, 0, 1, "z");
    final float x, y, z;
    final String name;

    /**
     * Package-private and named for printing; the game's Vector3f constructor is public.
     */
    class_1160(float x, float y, float z, String name) { this.x = x; this.y = y; this.z = z; this.name = name; }

    public class_1158 method_23214(float degrees) { return new class_1158(this, degrees); }
}
