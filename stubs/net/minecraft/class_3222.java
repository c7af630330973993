// Stand-in for Minecraft 1.16.5: ServerPlayerEntity; what it is sent prints with its name.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private String lastActionBar;

    public class_3222(class_3218 world, UUID uuid, String name) { super(world, uuid, name); }

    /** Chat prints each message; the action bar prints when what it shows changes. */
    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        String text = message.method_10851();
        // A repeated action bar text is dropped here; Minecraft sends every one.
        if (actionBar && text.equals(lastActionBar)) return;
        if (actionBar) lastActionBar = text;
        System.out.println("[" + method_5820() + "] " + (actionBar ? "actionbar: " : "chat: ") + text);
    }
}
