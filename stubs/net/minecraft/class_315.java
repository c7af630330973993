// Stand-in for Minecraft 1.16.5: GameOptions (the keys the host presses).
package net.minecraft;

public class class_315 {
    public final class_304 field_1904 = new class_304(), field_1832 = new class_304(), field_1867 = new class_304();
}
