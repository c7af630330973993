// Stand-in for Minecraft 1.16.5: EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    protected float field_4673;

    protected class_897(class_898 dispatcher) { this.field_4676 = dispatcher; }

    /** The base draws the name tag of a player seen by another player. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 m, class_4597 provider, int light) {
        if (entity instanceof class_1657 && entity != class_310.method_1551().field_1724) System.out.println("name tag " + entity.method_5820());
    }

    public abstract class_2960 method_3931(T entity);
}
