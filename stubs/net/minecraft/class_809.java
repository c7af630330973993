// Stand-in for Minecraft 1.16.5: ModelTransformation and its Mode (where an item is drawn).
package net.minecraft;

public class class_809 {
    public enum class_811 { HELD }
}
