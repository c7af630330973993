// Stand-in for Minecraft 1.16.5: RenderLayer (here only the texture it draws with).
package net.minecraft;

public class class_1921 {
    final class_2960 texture;

    private class_1921(class_2960 texture) { this.texture = texture; }

    public static class_1921 method_23578(class_2960 texture) { return new class_1921(texture); }

    @Override public boolean equals(Object o) { return o instanceof class_1921 l && l.texture.equals(texture); }
    @Override public int hashCode() { return texture.hashCode(); }
}
