// Stand-in for Minecraft 1.16.5: MinecraftClient (one client: its world, the player it plays as, screens, ticks and frames).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.render.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    private final MinecraftServer server;
    public final class_638 field_1687 = new class_638();
    public class_746 field_1724;
    public class_315 field_1690;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041();
    private final class_898 dispatcher = new class_898();
    private final List<Runnable> tasks = new ArrayList<>();
    private final java.util.Map<class_746, class_437> screens = new java.util.HashMap<>();

    public class_310(MinecraftServer server) { this.server = server; instance = this; }

    public static class_310 method_1551() { return instance; }
    public MinecraftServer method_1576() { return server; }
    public class_1144 method_1483() { return soundManager; }
    public class_1041 method_22683() { return window; }
    /**
     * Always queued until tick; Minecraft's execute runs the task at once when called on the
     * client thread with no task running.
     */
    public void execute(Runnable task) { tasks.add(task); }

    /** Plays as this player from now on: its keys are the keyboard, its screen is the open one. */
    public void playAs(class_746 player) {
        if (field_1724 != null) screens.put(field_1724, field_1755);
        field_1724 = player; field_1690 = player.options; field_1755 = screens.get(player);
    }

    /**
     * Unlike Minecraft, the old screen gets no removed() call, and null never swaps in the title
     * or death screen.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) System.out.println("[" + field_1724.method_5820() + "] screen closed: " + field_1755.title());
        field_1755 = screen;
        if (screen != null) {
            System.out.println("[" + field_1724.method_5820() + "] screen opened: " + screen.title());
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public void tick() {
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
        field_1687.tickEntities();
        // Only the end-of-tick event fires; Fabric also fires ClientTickEvents.START_CLIENT_TICK
        // at the start of each client tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: every entity in range with what the players hold and wear, then the HUD or the open screen. */
    public void render() {
        System.out.println("frame of " + field_1724.method_5820());
        class_4597.class_4598 provider = new class_4597.class_4598();
        for (class_1297 e : field_1687.method_18112()) {
            if (!e.method_5640(e.method_5858(field_1724))) continue;
            dispatcher.render(e, 1.0F, provider);
            if (e instanceof class_1657 p) for (class_1304 slot : class_1304.values()) renderItem(p, slot, provider);
        }
        if (field_1755 == null) HudRenderCallback.EVENT.invoker().onHudRender(new class_4587(), 1.0F);
        else field_1755.method_25394(new class_4587(), 0, 0, 1.0F);
    }

    private void renderItem(class_1657 player, class_1304 slot, class_4597.class_4598 provider) {
        class_1799 stack = player.method_6118(slot);
        if (stack.method_7960()) return;
        System.out.println("item " + stack.method_7909() + " " + slot + " of " + player.method_5820());
        BuiltinItemRendererRegistry.DynamicItemRenderer builtin = BuiltinItemRendererRegistry.INSTANCE.get(stack.method_7909());
        if (builtin != null) {
            builtin.render(stack, class_809.class_811.HELD, new class_4587(), provider, 15728880, class_4608.field_21444);
            provider.method_22993();
        }
        class_326 color = ColorProviderRegistry.ITEM.get(stack.method_7909());
        if (color != null) System.out.printf("item tint #%06X%n", color.getColor(stack, 0) & 0xFFFFFF);
    }
}
