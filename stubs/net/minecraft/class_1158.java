// Stand-in for Minecraft 1.16.5: Quaternion (a rotation about an axis).
package net.minecraft;

public class class_1158 {
    final float x, y, z, w;
    final String text;

    public class_1158(class_1160 axis, float degrees) {
        double half = Math.toRadians(degrees) / 2, s = Math.sin(half);
        x = (float) (axis.x * s); y = (float) (axis.y * s); z = (float) (axis.z * s); w = (float) Math.cos(half);
        text = axis.name + " " + String.format("%.1f", degrees);
    }

    /**
     * Prints axis and angle, like "y 90.0"; the game's quaternion prints its components.
     */
    @Override public String toString() { return text; }
}
