// Stand-in for Minecraft 1.16.5: LivingEntityRenderer: poses the model, prints its part angles, then runs the features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    protected class_922(class_898 dispatcher, M model, float shadowRadius) { super(dispatcher); field_4737 = model; field_4673 = shadowRadius; }

    public final boolean method_4046(class_3887<T, M> feature) { return field_4738.add(feature); }

    @Override public M method_4038() { return field_4737; }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 m, class_4597 provider, int light) {
        m.method_22903();
        float age = entity.field_6012 + tickDelta;
        // Limb angle, limb distance and head yaw are fixed at 0 and pitch is not interpolated,
        // unlike Minecraft, which derives them from the entity's motion.
        field_4737.method_2819(entity, 0, 0, age, 0, entity.field_5965);
        System.out.println("model " + entity.method_5820() + ": " + field_4737);
        for (class_3887<T, M> feature : field_4738) feature.method_4199(m, provider, light, entity, 0, 0, tickDelta, age, 0, entity.field_5965);
        m.method_22909();
        super.method_3936(entity, yaw, tickDelta, m, provider, light);
    }
}
