package net.minecraft;

/* Stand-in for Minecraft's Registry (intermediary class_2378): id/key <-> value maps; implemented by standin.SimpleRegistry. */
public interface class_2378<T> extends Iterable<T>, class_7225.class_7226<T> {
    /** register(registry, id, entry): returns the entry. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    /** register(registry, key, entry): returns the entry. */
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        ((standin.SimpleRegistry<V>) registry).add(key, entry);
        return entry;
    }

    /** registerReference(registry, id, entry): returns the entry's reference. */
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return method_47984(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    /** registerReference(registry, key, entry) */
    static <T> class_6880.class_6883<T> method_47984(class_2378<T> registry, class_5321<T> key, T entry) {
        return ((standin.SimpleRegistry<T>) registry).add(key, entry);
    }

    /** getKey: this registry's own key. */
    class_5321<? extends class_2378<T>> method_30517();

    /** getId(value): null when unregistered (the default id for a defaulted registry). */
    class_2960 method_10221(T value);

    /** getKey(value) */
    java.util.Optional<class_5321<T>> method_29113(T value);

    /** get(id): null when absent (the default value for a defaulted registry). */
    T method_63535(class_2960 id);

    /** getOptionalValue(id) */
    java.util.Optional<T> method_17966(class_2960 id);

    /** getEntry(id) */
    java.util.Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    /** getEntry(value): the reference when registered, else a direct entry. */
    class_6880<T> method_47983(T value);

    /** getIds */
    java.util.Set<class_2960> method_10235();

    /** stream of the values */
    default java.util.stream.Stream<T> method_10220() {
        return java.util.stream.StreamSupport.stream(spliterator(), false);
    }

    /** getCodec: values as their id strings. */
    default com.mojang.serialization.Codec<T> method_39673() {
        return class_2960.field_25139.comapFlatMap(id -> method_17966(id)
                        .map(com.mojang.serialization.DataResult::success)
                        .orElseGet(() -> com.mojang.serialization.DataResult.error(() -> "Unknown registry key in " + method_30517() + ": " + id)),
                this::method_10221);
    }

}
