package net.minecraft;

/* Stand-in for Minecraft's PacketCodecs (intermediary class_9135): the basic packet codecs the mod uses. */
public interface class_9135 {
    /** VAR_INT */
    class_9139<io.netty.buffer.ByteBuf, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(io.netty.buffer.ByteBuf buf) {
            return class_2540.readVarInt(buf);
        }

        @Override
        public void encode(io.netty.buffer.ByteBuf buf, Integer value) {
            class_2540.writeVarInt(buf, value);
        }
    };
}
