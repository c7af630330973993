// Stand-in for Minecraft 1.16.5: TextRenderer (6 pixels a character; colour codes take no room).
package net.minecraft;

public class class_327 {
    /**
     * Every character counts 6 pixels here; Minecraft measures each glyph's own width.
     */
    public int method_1727(String text) { return text.replaceAll("§.", "").length() * 6; }

    public int method_1729(class_4587 m, String text, float x, float y, int color) {
        System.out.printf("text %.0f %.0f #%06X %s%n", x, y, color & 0xFFFFFF, text);
        return (int) x + method_1727(text);
    }
}
