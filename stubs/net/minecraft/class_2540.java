// Stand-in for Minecraft 1.16.5: PacketByteBuf over netty's ByteBuf (the reads and writes the mod uses).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public int readInt() { return buf.readInt(); }
    public class_2540 writeInt(int v) { buf.writeInt(v); return this; }
    public boolean readBoolean() { return buf.readBoolean(); }
    public class_2540 writeBoolean(boolean v) { buf.writeBoolean(v); return this; }
    public double readDouble() { return buf.readDouble(); }
    public class_2540 writeDouble(double v) { buf.writeDouble(v); return this; }
    public byte readByte() { return buf.readByte(); }
    public class_2540 writeByte(int v) { buf.writeByte(v); return this; }

    public int method_10816() {
        int value = 0, shift = 0;
        byte b;
        // Has no five-byte limit here, while Minecraft throws on an overlong VarInt.
        do { b = buf.readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }

    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) { buf.writeByte(v & 0x7F | 0x80); v >>>= 7; }
        buf.writeByte(v);
        return this;
    }

    public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }
    public class_2540 method_10797(UUID u) { buf.writeLong(u.getMostSignificantBits()); buf.writeLong(u.getLeastSignificantBits()); return this; }

    public String method_10800(int maxLength) {
        // The length is read unchecked, while Minecraft first rejects a negative byte count or one
        // over four times maxLength.
        byte[] bytes = new byte[method_10816()];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("string longer than " + maxLength);
        return s;
    }

    public class_2540 method_10814(String s) { byte[] bytes = s.getBytes(StandardCharsets.UTF_8); method_10804(bytes.length); buf.writeBytes(bytes); return this; }
}
