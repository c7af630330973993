// Stand-in for Minecraft 1.16.5: ArmorMaterial.
package net.minecraft;

public interface class_1741 {
}
