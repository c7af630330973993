// Stand-in for Minecraft 1.16.5: ParticleTypes (the particles the mod adds).
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11235 = new class_2400("barrier");
    public static final class_2394 field_11204 = new class_2400("cloud");
    public static final class_2394 field_11205 = new class_2400("crit");
    public static final class_2394 field_11251 = new class_2400("smoke");
    public static final class_2394 field_11211 = new class_2400("happy_villager");
}
