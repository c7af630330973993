// Stand-in for Minecraft 1.16.5: DyeableItem (the colour lives in the tag's display compound).
package net.minecraft;

public interface class_1768 {
    /**
     * Any value under "color" counts here, while Minecraft also requires it to be numeric.
     */
    default boolean method_7801(class_1799 stack) { class_2487 d = stack.method_7969(); return d != null && d.method_10562("display").method_10545("color"); }

    default int method_7800(class_1799 stack) { return method_7801(stack) ? stack.method_7969().method_10562("display").method_10550("color") : 10511680; }

    default void method_7799(class_1799 stack, int color) {
        class_2487 display = stack.method_7948().method_10562("display");
        display.method_10569("color", color);
        stack.method_7948().method_10566("display", display);
    }
}
