// Stand-in for Fabric API: entity renderer factories.
package net.fabricmc.fabric.api.client.rendereregistry.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_897;
import net.minecraft.class_898;

public final class EntityRendererRegistry {
    public static final EntityRendererRegistry INSTANCE = new EntityRendererRegistry();
    private final Map<class_1299<?>, Factory> factories = new HashMap<>();

    public void register(class_1299<?> type, Factory factory) { factories.put(type, factory); }

    public class_897<?> create(class_1299<?> type, class_898 dispatcher) {
        Factory f = factories.get(type);
        return f == null ? null : f.create(dispatcher, new Context());
    }

    public interface Factory {
        class_897<?> create(class_898 dispatcher, Context context);
    }

    /**
     * Empty here, unlike Fabric's context, which carries texture, resource and item-rendering
     * managers.
     */
    public static final class Context {
    }
}
