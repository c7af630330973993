// Stand-in for Minecraft 1.16.5: Drawable.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_4587 m, int mouseX, int mouseY, float tickDelta);
}
