// Stand-in for Minecraft 1.16.5: Items (the vanilla items the mod and the host name).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8577 = class_2378.method_10230(class_2378.field_11142, new class_2960("leather_chestplate"),
            new class_4057(class_1740.field_7897, class_1304.field_6174, new class_1792.class_1793()));
}
