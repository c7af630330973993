// Stand-in for Minecraft 1.16.5: SoundEvents (the sounds the mod plays).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15197 = of("entity.item.pickup");
    public static final class_3414 field_14840 = of("entity.player.attack.strong");
    public static final class_3414 field_14625 = of("entity.player.attack.weak");
    public static final class_3414 field_14702 = of("entity.firework_rocket.launch");
    public static final class_3414 field_21875 = of("block.bone_block.place");
    public static final class_3414 field_15195 = of("ui.toast.challenge_complete");
    public static final class_3414 field_15015 = of("ui.button.click");
    public static final class_3414 field_14999 = of("field_14999");

    private static class_3414 of(String id) { return new class_3414(new class_2960(id)); }
}
