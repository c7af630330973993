// Stand-in for Minecraft 1.16.5: SoundManager (prints each sound the client plays).
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1113 sound) { System.out.println("client sound " + sound.sound()); }
}
