// Stand-in for Minecraft 1.16.5: VertexConsumerProvider; its Immediate prints one line a layer when drawn.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        private final Map<class_1921, Collector> layers = new LinkedHashMap<>();

        /**
         * Layers stay apart until method_22993; Minecraft's Immediate draws a shared-buffer layer
         * as soon as another layer is requested.
         */
        @Override public class_4588 getBuffer(class_1921 layer) { return layers.computeIfAbsent(layer, Collector::new); }

        /** Prints what each layer received: vertex count, colour, texture and the extent of the vertices. */
        public void method_22993() { layers.values().forEach(Collector::print); layers.clear(); }
    }

    /**
     * Keeps only the count, the last colour and the extent; Minecraft's buffers store every vertex
     * attribute.
     */
    class Collector implements class_4588 {
        private final class_1921 layer;
        private int count;
        private float r = 1, g = 1, b = 1, a = 1;
        private final float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE}, max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};

        Collector(class_1921 layer) { this.layer = layer; }

        @Override public class_4588 method_22918(class_1159 matrix, float x, float y, float z) {
            float[] p = matrix.transform(x, y, z);
            for (int i = 0; i < 3; i++) { min[i] = Math.min(min[i], p[i]); max[i] = Math.max(max[i], p[i]); }
            return this;
        }
        @Override public class_4588 method_22915(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
        @Override public class_4588 method_22913(float u, float v) { return this; }
        @Override public class_4588 method_22922(int overlay) { return this; }
        @Override public class_4588 method_22916(int light) { return this; }
        @Override public class_4588 method_23763(class_4581 normal, float x, float y, float z) { return this; }
        @Override public void method_1344() { count++; }

        void print() {
            System.out.printf("vertices %d texture %s colour %.2f %.2f %.2f %.2f size %.3f %.3f %.3f%n", count, layer.texture, r, g, b, a,
                    max[0] - min[0], max[1] - min[1], max[2] - min[2]);
        }
    }
}
