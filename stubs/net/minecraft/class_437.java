// Stand-in for Minecraft 1.16.5: Screen (its widgets, clicks and typing, drawing).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_332 implements class_4068, class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    protected final List<class_364> field_22786 = new ArrayList<>();
    protected final List<class_339> field_22791 = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public String title() { return field_22785.method_10851(); }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client; field_22793 = client.field_1772; field_22789 = width; field_22790 = height;
        method_25426();
    }

    /** Lays the widgets out anew. */
    protected void method_25426() { field_22786.clear(); field_22791.clear(); }

    protected <T extends class_339> T method_25411(T button) { field_22791.add(button); field_22786.add(button); return button; }

    public void method_25419() { field_22787.method_1507(null); }

    public void method_25420(class_4587 m) { method_25294(m, 0, 0, field_22789, field_22790, 0xC0101010); }

    public boolean method_25421() { return true; }

    @Override
    public void method_25394(class_4587 m, int mouseX, int mouseY, float tickDelta) { for (class_339 b : field_22791) b.method_25394(m, mouseX, mouseY, tickDelta); }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean hit = false;
        // Every child sees each click; Minecraft stops at the first child that takes it.
        for (class_364 child : new ArrayList<>(field_22786)) hit |= child.method_25402(mouseX, mouseY, button);
        return hit;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        for (class_364 child : field_22786) if (child.method_25400(chr, modifiers)) return true;
        return false;
    }
}
