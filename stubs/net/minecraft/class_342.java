// Stand-in for Minecraft 1.16.5: TextFieldWidget (a click inside focuses it, one outside unfocuses it; typed characters go in up to its maximum).
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public String method_1882() { return text; }
    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = false;
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) return false;
        // Appends at the end and takes any character; Minecraft inserts at the cursor and drops
        // invalid characters.
        method_1852(text + chr);
        return true;
    }

    @Override public void method_25394(class_4587 m, int mouseX, int mouseY, float tickDelta) { System.out.printf("textfield %d %d %d %d %s: %s%s%n", x, y, width, height, message.method_10851(), text, focused ? "_" : ""); }
}
