// Stand-in for Minecraft 1.16.5: NbtCompound (ints, strings, int arrays and compounds, in NBT's binary form).
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order for writing and printing, while Minecraft's compound uses a plain hash
     * map.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> method_10541() { return values.keySet(); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2520 method_10566(String key, class_2520 value) { values.put(key, value); return value; }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }

    public void method_25927(String key, UUID uuid) {
        long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
        values.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public UUID method_25926(String key) {
        int[] a = (int[]) values.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2487 copy() {
        class_2487 c = new class_2487();
        values.forEach((k, v) -> c.values.put(k, v instanceof class_2487 t ? t.copy() : v instanceof int[] a ? a.clone() : v));
        return c;
    }

    public void writeRoot(DataOutput out) throws IOException { out.writeByte(10); out.writeUTF(""); write(out); }

    /**
     * Skips the type byte without checking it, while Minecraft rejects a root that is not a
     * compound.
     */
    public static class_2487 readRoot(DataInput in) throws IOException { in.readByte(); in.readUTF(); return read(in); }

    private void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            out.writeByte(v instanceof Integer ? 3 : v instanceof String ? 8 : v instanceof int[] ? 11 : 10);
            out.writeUTF(e.getKey());
            if (v instanceof Integer i) out.writeInt(i);
            else if (v instanceof String s) out.writeUTF(s);
            else if (v instanceof int[] a) { out.writeInt(a.length); for (int x : a) out.writeInt(x); }
            else ((class_2487) v).write(out);
        }
        out.writeByte(0);
    }

    private static class_2487 read(DataInput in) throws IOException {
        class_2487 c = new class_2487();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            switch (type) {
                case 3 -> c.values.put(key, in.readInt());
                case 8 -> c.values.put(key, in.readUTF());
                case 11 -> { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); c.values.put(key, a); }
                // Any other type code is read as a compound, while Minecraft reads each tag type
                // by its own layout.
                default -> c.values.put(key, read(in));
            }
        }
        return c;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        values.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof String ? "\"" + v + "\"" : v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return b.append('}').toString();
    }
}
