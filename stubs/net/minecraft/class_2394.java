// Stand-in for Minecraft 1.16.5: ParticleEffect.
package net.minecraft;

public interface class_2394 {
}
