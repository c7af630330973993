// Stand-in for Minecraft 1.16.5: Matrix3f (the normal matrix: the rotation part of the pose).
package net.minecraft;

public class class_4581 {
    final class_1159 rotation;

    class_4581(class_1159 rotation) { this.rotation = rotation; }
}
