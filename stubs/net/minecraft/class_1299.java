// Stand-in for Minecraft 1.16.5: EntityType (factory and size).
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final String name;
    private final class_4049<T> factory;
    final float width, height;

    public class_1299(String name, class_4049<T> factory, float width, float height) { this.name = name; this.factory = factory; this.width = width; this.height = height; }

    public T method_5883(class_1937 world) { return factory.create(this, world); }

    @Override public String toString() { class_2960 id = class_2378.field_11145.method_10221(this); return id != null ? id.toString() : name; }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
