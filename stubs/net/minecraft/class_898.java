// Stand-in for Minecraft 1.16.5: EntityRenderDispatcher: makes each renderer on first use and draws entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendereregistry.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_898 {
    private final Map<Object, class_897<?>> renderers = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(class_1297 entity, float tickDelta, class_4597.class_4598 provider) {
        Object key = entity instanceof class_742 p ? p.method_3121() : entity.method_5864();
        // Each renderer is made on the first draw of its entity type or skin model, and the
        // feature callback fires then; Minecraft makes them all ahead of time.
        class_897 renderer = renderers.computeIfAbsent(key, k -> {
            class_897<?> made = entity instanceof class_742 p ? new class_1007(this, p.method_3121().equals("slim")) : EntityRendererRegistry.INSTANCE.create(entity.method_5864(), this);
            if (made instanceof class_922 living) {
                LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) entity.method_5864(), living,
                        new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                            @Override public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) { living.method_4046(feature); }
                        });
            }
            return made;
        });
        if (renderer == null) return;
        System.out.println("entity " + entity.method_5864() + " " + entity.method_5820() + " at " + entity.method_19538() + " texture " + renderer.method_3931(entity));
        class_4587 m = new class_4587();
        m.method_22904(entity.method_23317(), entity.method_23318(), entity.method_23321());
        renderer.method_3936(entity, entity.field_6031, tickDelta, m, provider, 15728880);
        provider.method_22993();
        if (renderer.field_4673 > 0) System.out.println("shadow radius " + renderer.field_4673);
    }
}
