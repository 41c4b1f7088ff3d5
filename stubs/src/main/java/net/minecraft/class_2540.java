/*
 * Duplicates a Netty buffer, so it moves only its own reader and writer indices, unlike the game's
 * buffer, which moves its parent's.
 */
package net.minecraft;

/* Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a byte buffer with var-int and boolean helpers. */
@SuppressWarnings("deprecation")
public class class_2540 extends io.netty.buffer.DuplicatedByteBuf {
    public class_2540(io.netty.buffer.ByteBuf parent) {
        super(parent);
    }

    static void writeVarInt(io.netty.buffer.ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    static int readVarInt(io.netty.buffer.ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeVarInt */
    public class_2540 method_10804(int value) {
        writeVarInt(this, value);
        return this;
    }

    /** readVarInt */
    public int method_10816() {
        return readVarInt(this);
    }

    /** writeBoolean */
    public class_2540 method_52964(boolean value) {
        super.writeBoolean(value);
        return this;
    }

    /** writeFloat */
    public class_2540 method_52941(float value) {
        super.writeFloat(value);
        return this;
    }
}
