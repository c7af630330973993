// Stand-in for Minecraft 1.16.5: SoundCategory (PLAYERS).
package net.minecraft;

public enum class_3419 { field_15248 }
