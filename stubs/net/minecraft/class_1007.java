// Stand-in for Minecraft 1.16.5: PlayerEntityRenderer ("default" or "slim" model).
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_898 dispatcher, boolean slim) { super(dispatcher, new class_591<>(0.0F, slim), 0.5F); }

    /**
     * Always a default skin; the game shows the player's own skin.
     */
    @Override public class_2960 method_3931(class_742 player) { return new class_2960("textures/entity/" + (player.method_3121().equals("slim") ? "alex" : "steve") + ".png"); }
}
