// Stand-in for Minecraft 1.16.5: DrawableHelper.
package net.minecraft;

public class class_332 {
    public static void method_25294(class_4587 m, int x1, int y1, int x2, int y2, int color) { System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color); }
}
