// Stand-in for Minecraft 1.16.5: LivingEntity (hurt time, hand swing, equipment).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public int field_6235;
    public boolean field_6252;
    public int field_6279;

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public abstract class_1799 method_6118(class_1304 slot);

    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    /**
     * Hand ignored; Minecraft stores it as the swinging hand.
     */
    public void method_6104(class_1268 hand) { field_6279 = -1; field_6252 = true; }

    /** Counts the swing up to its 6-tick length and the hurt time down, as every living entity does each tick. */
    protected void tickLiving() {
        if (field_6252 && ++field_6279 >= 6) { field_6279 = 0; field_6252 = false; }
        if (field_6235 > 0) field_6235--;
    }
}
