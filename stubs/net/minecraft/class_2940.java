// Stand-in for Minecraft 1.16.5: TrackedData (a key of the DataTracker).
package net.minecraft;

public class class_2940<T> {
    final int id;

    class_2940(int id) { this.id = id; }

    @Override public String toString() { return "data" + id; }
}
