// Stand-in for Minecraft 1.16.5: AbstractBlock, its Settings and its block state.
package net.minecraft;

public abstract class class_4970 {
    protected final boolean collidable;

    protected class_4970(class_2251 settings) { this.collidable = settings.collidable; }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    /**
     * Full cube when collidable; Minecraft uses the outline shape, method_9530, instead.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return collidable ? class_259.method_1077() : class_259.method_1073(); }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    public abstract class_1792 method_8389();

    public static class class_2251 {
        boolean collidable = true;

        public static class_2251 method_9637(class_3614 material) { return new class_2251(); }

        public class_2251 method_9634() { collidable = false; return this; }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) { this.block = block; }

        public class_2248 method_26204() { return block; }
        /**
         * Only field_10124 counts; Minecraft also counts cave and void air.
         */
        public boolean method_26215() { return block == class_2246.field_10124; }

        public class_265 method_26220(class_1922 world, class_2338 pos) { return block.method_9549(asState(), world, pos, class_3726.method_16194()); }

        public boolean method_26234(class_1922 world, class_2338 pos) { return !method_26220(world, pos).method_1110(); }

        abstract class_2680 asState();
    }
}
