// Stand-in for Minecraft 1.16.5: Entity (position, velocity, box, block collision, tracked data).
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public abstract class class_1297 {
    private static int nextId = 1;
    public class_1937 field_6002;
    public float field_6031, field_5965, field_5982, field_6004;
    public final Random field_5974 = new Random();
    public boolean field_5976, field_5992, field_6037;
    public int field_6012;
    protected final class_2945 field_6011 = new class_2945();
    private final class_1299<?> type;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private class_238 box;
    private boolean onGround, removed, sneaking, sprinting;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        method_5693();
        method_5814(0, 0, 0);
    }

    protected abstract void method_5693();
    protected abstract void method_5749(class_2487 tag);
    protected abstract void method_5652(class_2487 tag);
    public abstract class_2596<?> method_18002();

    public class_2945 getDataTracker() { return field_6011; }
    public boolean method_5863() { return false; }
    public boolean method_30948() { return false; }
    /**
     * Sizes by the box's x width alone; the game averages all three sides and scales by the render
     * distance setting.
     */
    public boolean method_5640(double distanceSq) { double d = box.method_1014(0).field_1320 - box.field_1323; return distanceSq < d * d * 4096; }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /** Base tick: last tick's angles, age. */
    public void method_5773() { field_5982 = field_6031; field_6004 = field_5965; field_6012++; }

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_1299<?> method_5864() { return type; }
    public String method_5820() { return type.toString(); }
    public net.minecraft.server.MinecraftServer method_5682() { return field_6002 instanceof class_3218 w ? w.server : null; }
    public void method_5650() { removed = true; }
    public boolean method_5805() { return !removed; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean s) { sneaking = s; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean s) { sprinting = s; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338(x, y, z); }
    public class_238 method_5829() { return box; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }

    public void method_5814(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        float w = type.width / 2;
        box = new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public void method_30634(double x, double y, double z) { method_5814(x, y, z); }
    public void method_18003(double x, double y, double z) { method_5814(x, y, z); }

    /**
     * Moves at once and ignores steps; the game's living entities glide there over that many
     * ticks.
     */
    public void method_5759(double x, double y, double z, float yaw, float pitch, int steps, boolean interpolate) {
        method_5814(x, y, z);
        field_6031 = yaw; field_5965 = pitch;
    }

    /**
     * Ignores tickDelta, as method_5836 does too; the game blends last and current angles and
     * positions by it.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(field_5965), yw = Math.toRadians(field_6031);
        return new class_243(-Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    public float getEyeHeight() { return type.height * 0.85F; }
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + getEyeHeight(), z); }
    public double method_5858(class_1297 e) { return method_19538().method_1025(e.method_19538()); }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }

    /** Moves by the vector, clipped axis by axis (y, x, z) against solid blocks; a blocked axis stops its velocity. */
    public void method_5784(class_1313 type, class_243 mov) {
        // Any block with a non-empty shape blocks as a full cube, and the movement type is unused;
        // the game clips against the real shapes and the world border and steps up low ledges.
        double dy = clip(1, mov.field_1351);
        box = offset(0, dy, 0);
        double dx = clip(0, mov.field_1352);
        box = offset(dx, 0, 0);
        double dz = clip(2, mov.field_1350);
        box = offset(0, 0, dz);
        x = (box.field_1323 + box.field_1320) / 2; y = box.field_1322; z = (box.field_1321 + box.field_1324) / 2;
        field_5976 = dx != mov.field_1352 || dz != mov.field_1350;
        field_5992 = dy != mov.field_1351;
        onGround = field_5992 && mov.field_1351 < 0;
        velocity = new class_243(dx != mov.field_1352 ? 0 : velocity.field_1352, field_5992 ? 0 : velocity.field_1351, dz != mov.field_1350 ? 0 : velocity.field_1350);
    }

    private class_238 offset(double dx, double dy, double dz) {
        return new class_238(box.field_1323 + dx, box.field_1322 + dy, box.field_1321 + dz, box.field_1320 + dx, box.field_1325 + dy, box.field_1324 + dz);
    }

    private double clip(int axis, double d) {
        double[] lo = {box.field_1323, box.field_1322, box.field_1321}, hi = {box.field_1320, box.field_1325, box.field_1324};
        int[] from = new int[3], to = new int[3];
        for (int i = 0; i < 3; i++) {
            from[i] = (int) Math.floor(lo[i] - (i == axis ? Math.abs(d) : 0)) - 1;
            to[i] = (int) Math.floor(hi[i] + (i == axis ? Math.abs(d) : 0)) + 1;
        }
        for (int bx = from[0]; bx <= to[0]; bx++) for (int by = from[1]; by <= to[1]; by++) for (int bz = from[2]; bz <= to[2]; bz++) {
            class_2338 p = new class_2338(bx, by, bz);
            if (field_6002.method_8320(p).method_26220(field_6002, p).method_1110()) continue;
            int[] b = {bx, by, bz};
            boolean overlaps = true;
            for (int i = 0; i < 3; i++) if (i != axis && (hi[i] <= b[i] + 1e-7 || lo[i] >= b[i] + 1 - 1e-7)) overlaps = false;
            if (!overlaps) continue;
            if (d > 0 && hi[axis] <= b[axis] + 1e-7) d = Math.min(d, b[axis] - hi[axis]);
            else if (d < 0 && lo[axis] >= b[axis] + 1 - 1e-7) d = Math.max(d, b[axis] + 1 - lo[axis]);
        }
        return d;
    }
}
