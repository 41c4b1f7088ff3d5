package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

/* Stand-in for Minecraft's EnumProperty (intermediary class_2754): a block-state property over enum constants. */
public final class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type, List<T> values) {
        super(name, type);
        if (values.isEmpty()) {
            throw new IllegalArgumentException("Enum property " + name + " has no values");
        }
        this.values = List.copyOf(values);
    }

    /** of: every constant */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    /** of: the constants passing the filter */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11849(String name, Class<T> type, Predicate<T> filter) {
        List<T> list = new ArrayList<>();
        for (T value : type.getEnumConstants()) {
            if (filter.test(value)) {
                list.add(value);
            }
        }
        return new class_2754<>(name, type, list);
    }

    /** of: the given constants */
    @SafeVarargs
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11851(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, Arrays.asList(values));
    }

    @Override
    public List<T> method_11898() {
        return values;
    }

    @Override
    public String method_11901(T value) {
        return value.method_15434();
    }

    @Override
    public Optional<T> method_11900(String name) {
        for (T value : values) {
            if (value.method_15434().equals(name)) {
                return Optional.of(value);
            }
        }
        return Optional.empty();
    }
}
