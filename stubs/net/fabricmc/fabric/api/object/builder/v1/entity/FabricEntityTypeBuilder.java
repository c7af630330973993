// Stand-in for Fabric API: entity type builder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_4048;

public final class FabricEntityTypeBuilder<T extends class_1297> {
    private class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(-1, -1);

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create() { return new FabricEntityTypeBuilder<>(); }

    public <N extends T> FabricEntityTypeBuilder<N> entityFactory(class_1299.class_4049<N> factory) {
        @SuppressWarnings("unchecked") FabricEntityTypeBuilder<N> self = (FabricEntityTypeBuilder<N>) this;
        self.factory = factory;
        return self;
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { this.dimensions = dimensions; return this; }

    /**
     * Uses only factory and size, under the name "entity"; Fabric's build also applies its other
     * settings.
     */
    public class_1299<T> build() { return new class_1299<>("entity", factory, dimensions.field_18067, dimensions.field_18068); }
}
