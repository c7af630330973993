// Stand-in for Minecraft 1.16.5: SoundInstance.
package net.minecraft;

public interface class_1113 {
    class_3414 sound();
}
