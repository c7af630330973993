// Stand-in for Minecraft 1.16.5: ClickableWidget (a rectangle that takes clicks and focus).
package net.minecraft;

public abstract class class_339 extends class_332 implements class_4068, class_364 {
    protected final int x, y, width, height;
    protected final class_2561 message;
    protected boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public void method_25348(double mouseX, double mouseY) { focused = true; }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button counts here; Minecraft accepts only the left one.
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (inside) method_25348(mouseX, mouseY);
        return inside;
    }
}
