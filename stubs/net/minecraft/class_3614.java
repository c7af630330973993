// Stand-in for Minecraft 1.16.5: Material (field_15914, meaning not known).
package net.minecraft;

public final class class_3614 {
    public static final class_3614 field_15914 = new class_3614();
}
