// Stand-in for Fabric API: colour provider registry (items).
package net.fabricmc.fabric.api.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_326;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();
    private final Map<class_1792, P> providers = new HashMap<>();

    @SafeVarargs
    public final void register(P provider, T... objects) { for (T o : objects) providers.put(((class_1935) o).method_8389(), provider); }

    public P get(class_1792 item) { return providers.get(item); }
}
