// Stand-in for Minecraft 1.16.5: ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    int count;
    private class_2487 tag;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    /**
     * An empty stack gives null here, where Minecraft returns the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public void method_7934(int n) { count -= n; }
    public class_2487 method_7969() { return tag; }
    public class_2487 method_7948() { if (tag == null) tag = new class_2487(); return tag; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.tag = tag == null ? null : tag.copy();
        return c;
    }

    @Override public String toString() { return method_7960() ? "empty" : item + " x" + count + (tag != null ? " " + tag : ""); }
}
