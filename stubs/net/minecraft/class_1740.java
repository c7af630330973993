// Stand-in for Minecraft 1.16.5: ArmorMaterials (LEATHER).
package net.minecraft;

public enum class_1740 implements class_1741 { field_7897 }
