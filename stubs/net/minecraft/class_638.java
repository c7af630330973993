// Stand-in for Minecraft 1.16.5: ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() { super(true); }

    public Iterable<class_1297> method_18112() { return allEntities(); }

    public void method_2942(int id, class_1297 entity) { entity.method_5838(id); method_8649(entity); }

    public void removeEntity(int id) { entities.remove(id); }
}
