// Stand-in for Minecraft 1.16.5: ButtonWidget.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) { super(x, y, width, height, message); this.onPress = onPress; }

    @Override public void method_25348(double mouseX, double mouseY) { System.out.println("button pressed " + message.method_10851()); onPress.onPress(this); }

    @Override public void method_25394(class_4587 m, int mouseX, int mouseY, float tickDelta) { System.out.printf("button %d %d %d %d %s%n", x, y, width, height, message.method_10851()); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
