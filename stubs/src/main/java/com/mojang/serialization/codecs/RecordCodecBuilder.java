package com.mojang.serialization.codecs;
/* Small working replacement of DataFixerUpper's RecordCodecBuilder: builds a record's MapCodec from its fields. */

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record: how to decode it. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    private RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    /** Builds the record codec from its fields in order and a constructor taking their values. */
    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        MapCodec<O> codec = new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = fields.get(i).codec.decode(ops, input);
                    // Decoding stops at the first failing field and reports only that field's
                    // message. DataFixerUpper's RecordCodecBuilder goes on through the remaining
                    // fields and joins their error messages into one.
                    if (r.isError()) return DataResult.error(() -> r.errorMessage().orElse(""));
                    values[i] = r.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }
        };
        return new RecordCodecBuilder<>(codec);
    }

    /** The builder's context: groups fields. */
    public static final class Instance<O> {
        private Instance() {
        }

        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                    RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> f) {
            return build(List.of(f1), v -> f.apply((F1) v[0]));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> f) {
            return build(List.of(f1, f2), v -> f.apply((F1) v[0], (F2) v[1]));
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                    RecordCodecBuilder<O, F3> f3) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> f) {
            return build(List.of(f1, f2, f3), v -> f.apply((F1) v[0], (F2) v[1], (F3) v[2]));
        }
    }
}
