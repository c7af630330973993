// Stand-in for Minecraft 1.16.5: BlockItem (places its block against the clicked face).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; block.item = this; }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Always places at the clicked face's neighbour, with none of Minecraft's placement
        // checks.
        class_2338 pos = context.method_8037().method_10093(context.side);
        context.method_8045().method_8501(pos, block.method_9564());
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.method_29236(context.method_8045().field_9236);
    }
}
