// Stand-in for Minecraft 1.16.5: VertexConsumer.
package net.minecraft;

public interface class_4588 {
    class_4588 method_22918(class_1159 matrix, float x, float y, float z);
    class_4588 method_22915(float r, float g, float b, float a);
    class_4588 method_22913(float u, float v);
    class_4588 method_22922(int overlay);
    class_4588 method_22916(int light);
    class_4588 method_23763(class_4581 normal, float x, float y, float z);
    void method_1344();
}
