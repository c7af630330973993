// Stand-in for Fabric Loader: the Knot launcher (reads fabric.mod.json, starts Mixin, runs the game through KnotClassLoader).
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Reads only the first fabric.mod.json on the class path and always starts the client, where
 * Fabric Loader finds every mod and supports either side.
 */
public final class Knot {
    private static final Map<String, List<String>> ENTRYPOINTS = new HashMap<>();
    static ClassLoader loader;

    public static void main(String[] args) throws Throwable {
        ClassLoader parent = Knot.class.getClassLoader();
        List<String> mixinConfigs;
        try (Reader in = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            var mod = new JsonParser().parse(in).getAsJsonObject();
            // Entries must be strings here; Fabric also accepts objects, such as an adapter with a
            // value.
            for (Map.Entry<String, JsonElement> e : mod.getAsJsonObject("entrypoints").entrySet()) ENTRYPOINTS.put(e.getKey(), strings(e.getValue()));
            mixinConfigs = mod.has("mixins") ? strings(mod.get("mixins")) : List.of();
        }
        loader = new KnotClassLoader(parent);

        // Mixin must reach its DEFAULT phase before the first game class is defined.
        MixinBootstrap.init();
        for (String config : mixinConfigs) {
            Mixins.addConfiguration(config);
            System.out.println("[Knot] mixin config " + config);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);

        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The class names that fabric.mod.json lists under this entrypoint key ("main", "client"). */
    public static List<String> entrypoints(String key) {
        return ENTRYPOINTS.getOrDefault(key, List.of());
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }
}
