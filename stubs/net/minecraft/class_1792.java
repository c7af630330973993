// Stand-in for Minecraft 1.16.5: Item.
package net.minecraft;

public class class_1792 implements class_1935 {
    /**
     * Settings are ignored here, unlike Minecraft.
     */
    public class_1792(class_1793 settings) { }

    /** Using an item on a block does nothing unless the item says otherwise. */
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    @Override public class_1792 method_8389() { return this; }

    @Override public String toString() { return String.valueOf(class_2378.field_11142.method_10221(this)); }

    public static class class_1793 {
    }
}
