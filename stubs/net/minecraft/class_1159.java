// Stand-in for Minecraft 1.16.5: Matrix4f (row-major affine transform).
package net.minecraft;

public class class_1159 {
    final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public class_1159 copy() { class_1159 c = new class_1159(); System.arraycopy(m, 0, c.m, 0, 16); return c; }

    /** this = this * o */
    void multiply(float[] o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * o[k * 4 + j];
        System.arraycopy(r, 0, m, 0, 16);
    }

    void rotate(class_1158 q) {
        float x = q.x, y = q.y, z = q.z, w = q.w;
        multiply(new float[]{1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
                2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
                2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0, 0, 0, 0, 1});
    }

    /**
     * Uses the top three rows only, with w = 1; the game's Vector4f path uses all four.
     */
    public float[] transform(float x, float y, float z) {
        return new float[]{m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]};
    }
}
