// Stand-in for Minecraft 1.16.5: DefaultParticleType.
package net.minecraft;

public record class_2400(String name) implements class_2394 {
    @Override public String toString() { return name; }
}
