// Stand-in for Minecraft 1.16.5: ModelPart (one cuboid with a pivot and angles in radians).
package net.minecraft;

public class class_630 {
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    private final float[] cuboid;

    public class_630(float x, float y, float z, float sx, float sy, float sz) { cuboid = new float[]{x, y, z, x + sx, y + sy, z + sz}; }

    public void method_2851(float x, float y, float z) { field_3657 = x; field_3656 = y; field_3655 = z; }

    public void method_22703(class_4587 m) {
        m.method_22904(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        if (field_3674 != 0) m.method_22907(class_1160.field_20707.method_23214((float) Math.toDegrees(field_3674)));
        if (field_3675 != 0) m.method_22907(class_1160.field_20705.method_23214((float) Math.toDegrees(field_3675)));
        if (field_3654 != 0) m.method_22907(class_1160.field_20703.method_23214((float) Math.toDegrees(field_3654)));
    }

    /** Draws the cuboid: six faces of four vertices, in model pixels scaled to blocks. */
    public void method_22699(class_4587 m, class_4588 v, int light, int overlay, float r, float g, float b, float a) {
        m.method_22903();
        method_22703(m);
        class_1159 pose = m.method_23760().method_23761();
        for (int face = 0; face < 6; face++) {
            for (int corner = 0; corner < 4; corner++) {
                int axis = face / 2, side = face % 2, u = corner & 1, w = corner >> 1;
                float[] p = new float[3];
                p[axis] = cuboid[axis + 3 * side];
                p[(axis + 1) % 3] = cuboid[(axis + 1) % 3 + 3 * u];
                p[(axis + 2) % 3] = cuboid[(axis + 2) % 3 + 3 * w];
                // Every vertex gets normal (0, 0, 1) and texture coordinates 0 or 1; Minecraft
                // uses each face's own normal and the part's texture offsets.
                v.method_22918(pose, p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F).method_22915(r, g, b, a).method_22913(u, w)
                        .method_22922(overlay).method_22916(light).method_23763(m.method_23760().method_23762(), 0, 0, 1).method_1344();
            }
        }
        m.method_22909();
    }

    @Override public String toString() { return String.format("pitch %.2f yaw %.2f", field_3654, field_3675); }
}
