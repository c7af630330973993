// Stand-in for Minecraft 1.16.5: DataTracker (values that the server sends to the client copies).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * Uses one global counter, while Minecraft numbers ids per entity class hierarchy.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) { return new class_2940<>(nextId++); }

    public <T> void method_12784(class_2940<T> key, T value) { values.put(key, value); }
    public <T> void method_12778(class_2940<T> key, T value) { values.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { return (T) values.get(key); }

    public void copyFrom(class_2945 server) { values.putAll(server.values); }
}
