// Stand-in for Minecraft 1.16.5: MovementType.
package net.minecraft;

public enum class_1313 { field_6308 }
