// Stand-in for Minecraft 1.16.5: BlockState (one state a block).
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block) { super(block); }

    @Override class_2680 asState() { return this; }
}
