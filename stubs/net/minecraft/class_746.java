// Stand-in for Minecraft 1.16.5: ClientPlayerEntity, the client's copy of a joined player, with its own keys.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_742 {
    public final class_315 options = new class_315();

    public class_746(class_638 world, UUID uuid, String name) { super(world, uuid, name); }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) { System.out.println("[" + method_5820() + "] client " + (actionBar ? "actionbar: " : "chat: ") + message.method_10851()); }
}
