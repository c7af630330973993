// Stand-in for Minecraft 1.16.5: PlayerEntity (declares tick and damage itself, as the mixins need).
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>("player", null, 0.6F, 1.8F);
    public final class_1661 field_7514 = new class_1661();
    private final String name;
    public boolean creative;
    public float health = 20;

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(TYPE, world);
        this.name = name;
        method_5826(uuid);
    }

    @Override public String method_5820() { return name; }
    /**
     * Fixed; the game lowers it when sneaking or swimming.
     */
    @Override public float getEyeHeight() { return 1.62F; }
    @Override protected void method_5693() { }
    @Override protected void method_5749(class_2487 tag) { }
    @Override protected void method_5652(class_2487 tag) { }
    @Override public class_2596<?> method_18002() { return null; }

    /** Server side the player falls and slides with ground friction; both sides count the swing and hurt time. */
    @Override
    public void method_5773() {
        super.method_5773();
        tickLiving();
        if (field_6002.field_9236) return;
        class_243 v = method_18798();
        if (!method_24828() || v.method_1027() > 1.0E-6) {
            method_18799(v.method_1031(0, -0.08, 0));
            method_5784(class_1313.field_6308, method_18798());
            // One friction for every block, 0.546 = 0.6 times 0.91; the game uses each block's own
            // slipperiness.
            double f = method_24828() ? 0.546 : 0.91;
            method_18800(method_18798().field_1352 * f, method_18798().field_1351 * 0.98, method_18798().field_1350 * f);
        }
    }

    public boolean method_5643(class_1282 source, float amount) {
        // Takes the full amount with no armor, invulnerability or death.
        health -= amount;
        field_6235 = 10;
        System.out.println("[" + name + "] hurt " + amount + " health " + health);
        return true;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            // Always main[0]; the game reads the selected hotbar slot.
            case field_6173 -> field_7514.main[0];
            case field_6171 -> field_7514.offHand[0];
            default -> field_7514.armor[slot.ordinal() - 2];
        };
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> field_7514.main[0] = stack;
            case field_6171 -> field_7514.offHand[0] = stack;
            default -> field_7514.armor[slot.ordinal() - 2] = stack;
        }
    }

    public boolean method_7337() { return creative; }

    public class_1297 method_7328(class_1799 stack, boolean retainOwnership) {
        System.out.println("[" + name + "] dropped " + stack);
        return null;
    }

    public abstract void method_7353(class_2561 message, boolean actionBar);
}
