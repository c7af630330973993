// Stand-in for Minecraft 1.16.5: PlayerInventory (slot 0 of main is the selected hotbar slot).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36], armor = new class_1799[4], offHand = new class_1799[1];

    public class_1661() { for (class_1799[] part : new class_1799[][]{main, armor, offHand}) Arrays.fill(part, class_1799.field_8037); }

    /** Fills slots holding the same item up to its stack size, then empty slots; false when some of it did not fit. */
    public boolean method_7394(class_1799 stack) {
        // Armor stacks to 1 and all else to 64 here, unlike Minecraft's per-item max count.
        int max = stack.method_7909() instanceof class_1738 ? 1 : 64;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < main.length && stack.count > 0; i++) {
                if (main[i].method_7960() != (pass == 1)) continue;
                if (pass == 1) { main[i] = stack.method_7972(); main[i].count = 0; }
                else if (main[i].method_7909() != stack.method_7909() || main[i].method_7969() != null || stack.method_7969() != null) continue;
                int moved = Math.min(stack.count, max - main[i].count);
                main[i].count += moved;
                stack.count -= moved;
            }
        }
        return stack.count <= 0;
    }

    public void copyFrom(class_1661 o) {
        for (int i = 0; i < 36; i++) main[i] = o.main[i].method_7972();
        for (int i = 0; i < 4; i++) armor[i] = o.armor[i].method_7972();
        offHand[0] = o.offHand[0].method_7972();
    }
}
