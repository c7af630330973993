// Stand-in for Minecraft 1.16.5: TrackedDataHandler (the type of a tracked value).
package net.minecraft;

public interface class_2941<T> {
}
