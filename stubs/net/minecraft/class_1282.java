// Stand-in for Minecraft 1.16.5: DamageSource (with the attacker, if any).
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) { this.attacker = attacker; }

    public static class_1282 method_5532(class_1657 attacker) { return new class_1282(attacker); }

    public class_1297 method_5529() { return attacker; }
}
