package net.minecraft;

/* Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a value, with its key when registered. */
public interface class_6880<T> {
    /** value */
    T comp_349();

    /** getKey */
    java.util.Optional<class_5321<T>> method_40230();

    /** isIn(tag): membership from standin.Tags. */
    default boolean method_40220(class_6862<T> tag) {
        return method_40230().map(k -> k.method_41185().equals(tag.comp_326().method_29177())
                && standin.Tags.contains(tag, k.method_29177())).orElse(false);
    }

    /** matchesKey */
    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(k -> k == key).orElse(false);
    }

    /** of(value): a direct (unregistered) entry. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** Stand-in for RegistryEntry.Direct: a value without a key. */
    record class_6881<T>(T comp_349) implements class_6880<T> {
        @Override
        public java.util.Optional<class_5321<T>> method_40230() {
            return java.util.Optional.empty();
        }
    }

    /** Stand-in for RegistryEntry.Reference: a registered value with its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        /** registryKey */
        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public java.util.Optional<class_5321<T>> method_40230() {
            return java.util.Optional.of(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
