// Stand-in for Fabric API: items drawn by code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;

public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();
    private final Map<class_1792, DynamicItemRenderer> renderers = new HashMap<>();

    /**
     * A second register for one item replaces the renderer here; Fabric's registry throws instead.
     */
    public void register(class_1935 item, DynamicItemRenderer renderer) { renderers.put(item.method_8389(), renderer); }

    public DynamicItemRenderer get(class_1792 item) { return renderers.get(item); }

    public interface DynamicItemRenderer {
        void render(class_1799 stack, class_809.class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
    }
}
