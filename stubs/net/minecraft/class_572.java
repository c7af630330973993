// Stand-in for Minecraft 1.16.5: BipedEntityModel (head, body, arms, legs).
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public class_630 field_3398 = new class_630(-4, -8, -4, 8, 8, 8);
    public class_630 field_3391 = new class_630(-4, 0, -2, 8, 12, 4);
    public class_630 field_3401, field_3390;
    public class_630 field_3392 = new class_630(-2, 0, -2, 4, 12, 4);
    public class_630 field_3397 = new class_630(-2, 0, -2, 4, 12, 4);

    public class_572(float armWidth) {
        field_3401 = new class_630(-armWidth + 1, -2, -2, armWidth, 12, 4);
        field_3390 = new class_630(-1, -2, -2, armWidth, 12, 4);
        field_3401.method_2851(-5, 2, 0);
        field_3390.method_2851(5, 2, 0);
        field_3392.method_2851(-1.9F, 12, 0);
        field_3397.method_2851(1.9F, 12, 0);
    }

    /** The standing pose: head follows the look, arms and legs swing with the walk, a swinging hand lifts the right arm. */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3398.field_3675 = headYaw * 0.017453292F;
        field_3398.field_3654 = headPitch * 0.017453292F;
        field_3391.field_3654 = 0;
        float swing = (float) Math.cos(limbAngle * 0.6662F) * limbDistance;
        field_3401.field_3654 = swing;
        field_3390.field_3654 = -swing;
        field_3401.field_3675 = field_3390.field_3675 = 0;
        field_3392.field_3654 = -swing * 1.4F;
        field_3397.field_3654 = swing * 1.4F;
        field_3392.field_3675 = field_3397.field_3675 = 0;
        // Uses swing ticks and the right arm only; Minecraft uses swing progress and the swinging
        // arm, and also turns the body.
        if (entity.field_6252) field_3401.field_3654 -= (float) Math.sin(Math.PI * (entity.field_6279 + 1) / 6.0) * 1.2F;
        // Sneaking only tilts the body; Minecraft also bends the arms and moves the legs and head.
        if (entity.method_5715()) field_3391.field_3654 = 0.5F;
    }

    @Override
    public void method_2828(class_4587 m, class_4588 v, int light, int overlay, float r, float g, float b, float a) {
        for (class_630 part : new class_630[]{field_3398, field_3391, field_3401, field_3390, field_3392, field_3397}) part.method_22699(m, v, light, overlay, r, g, b, a);
    }

    @Override public String toString() {
        return "head " + field_3398 + " | body " + field_3391 + " | rightArm " + field_3401 + " | leftArm " + field_3390 + " | rightLeg " + field_3392 + " | leftLeg " + field_3397;
    }
}
