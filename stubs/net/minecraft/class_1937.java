// Stand-in for Minecraft 1.16.5: World (flat ground below y = 64, block overrides, entities).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    private final Random random = new Random();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    protected class_1937(boolean isClient) { this.field_9236 = isClient; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        // Unset positions read as stone below y 64 and air above, not from generated chunks.
        return state != null ? state : (pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    /**
     * Stores the state with no neighbour updates or height check, and always reports success.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); return true; }

    public Random method_8409() { return random; }

    /** Only a client world shows particles. */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        if (field_9236) System.out.printf("particle %s at %.2f %.2f %.2f%n", particle, x, y, z);
    }

    /**
     * Prints the status instead of sending it to clients as a server world does.
     */
    public void method_8421(class_1297 entity, byte status) { System.out.println("entity status " + status + " " + entity.method_5820()); }

    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s volume %.1f pitch %.2f at %.2f %.2f %.2f%n", sound, volume, pitch, x, y, z);
    }

    public class_1297 method_8469(int id) { return entities.get(id); }

    public boolean method_8649(class_1297 entity) { entities.put(entity.method_5628(), entity); return true; }

    public List<class_1297> allEntities() { return new ArrayList<>(entities.values()); }

    public List<? extends class_1657> method_18456() { return method_8390(class_1657.class, null, e -> true); }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = method_8390(class_1297.class, box, predicate);
        found.remove(except);
        return found;
    }

    /** Living entities of the class whose box meets the given box (any box when it is null). */
    public <T extends class_1297> List<T> method_8390(Class<? extends T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (type.isInstance(e) && e.method_5805() && (box == null || e.method_5829().method_994(box)) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /** Ticks the entities, players last, and forgets removed ones. */
    public void tickEntities() {
        entities.values().removeIf(e -> !e.method_5805());
        for (class_1297 e : allEntities()) if (!(e instanceof class_1657) && e.method_5805()) e.method_5773();
        for (class_1297 e : allEntities()) if (e instanceof class_1657) e.method_5773();
    }
}
