// Stand-in for Minecraft 1.16.5: MathHelper.
package net.minecraft;

public class class_3532 {
    public static double method_15338(double deg) { double d = deg % 360.0; if (d >= 180.0) d -= 360.0; if (d < -180.0) d += 360.0; return d; }

    public static float method_15393(float deg) { return (float) method_15338(deg); }
}
