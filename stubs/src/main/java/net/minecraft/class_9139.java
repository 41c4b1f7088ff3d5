/*
 * Codecs that write values to and read them from a buffer, built from a separate encoder and
 * decoder, by mapping another codec, or from up to three codecs run in order.
 */
package net.minecraft;

/* Stand-in for Minecraft's PacketCodec (intermediary class_9139): writes and reads a value to/from a buffer. */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** of(encoder, decoder) */
    static <B, V> class_9139<B, V> method_56438(class_9142<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.encode(value, buf);
            }
        };
    }

    /** xmap(to, from) */
    default <O> class_9139<B, O> method_56432(java.util.function.Function<? super V, ? extends O> to,
                                              java.util.function.Function<? super O, ? extends V> from) {
        class_9139<B, V> self = this;
        return new class_9139<>() {
            @Override
            public O decode(B buf) {
                return to.apply(self.decode(buf));
            }

            @Override
            public void encode(B buf, O value) {
                self.encode(buf, from.apply(value));
            }
        };
    }

    /** tuple(codec1, from1, to) */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1,
                                                    java.util.function.Function<C, T1> from1,
                                                    java.util.function.Function<T1, C> to) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                return to.apply(codec1.decode(buf));
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
            }
        };
    }

    /** tuple(codec1, from1, codec2, from2, codec3, from3, to) */
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1,
                                                            java.util.function.Function<C, T1> from1,
                                                            class_9139<? super B, T2> codec2,
                                                            java.util.function.Function<C, T2> from2,
                                                            class_9139<? super B, T3> codec3,
                                                            java.util.function.Function<C, T3> from3,
                                                            com.mojang.datafixers.util.Function3<T1, T2, T3, C> to) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                T1 t1 = codec1.decode(buf);
                T2 t2 = codec2.decode(buf);
                T3 t3 = codec3.decode(buf);
                return to.apply(t1, t2, t3);
            }

            @Override
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
                codec3.encode(buf, from3.apply(value));
            }
        };
    }
}
