package net.minecraft;

/* Stand-in for Minecraft's StringIdentifiable (intermediary class_3542): a value with a serialized name. */
public interface class_3542 {
    /** asString: the serialized name. */
    String method_15434();

    /** createCodec(values): an enum codec by name. */
    static <E extends Enum<E> & class_3542> class_7292<E> method_28140(java.util.function.Supplier<E[]> values) {
        return new class_7292<>(values.get());
    }

    /** Stand-in for StringIdentifiable.EnumCodec: reads an enum constant by its name. */
    class class_7292<E extends Enum<E> & class_3542> implements com.mojang.serialization.Codec<E> {
        private final java.util.Map<String, E> byName = new java.util.LinkedHashMap<>();

        class_7292(E[] values) {
            for (E value : values) byName.put(value.method_15434(), value);
        }

        @Override
        public <T> com.mojang.serialization.DataResult<E> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(name -> {
                E value = byName.get(name);
                return value != null ? com.mojang.serialization.DataResult.success(value)
                        : com.mojang.serialization.DataResult.error(() -> "Unknown element name: " + name);
            });
        }
    }
}
