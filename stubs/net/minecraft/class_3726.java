// Stand-in for Minecraft 1.16.5: ShapeContext (here only the absent context).
package net.minecraft;

public interface class_3726 {
    class_3726 ABSENT = new class_3726() { };

    static class_3726 method_16194() { return ABSENT; }
}
