// Stand-in for Minecraft 1.16.5: Element (mouse and keyboard input of a screen part).
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25400(char chr, int modifiers) { return false; }
}
