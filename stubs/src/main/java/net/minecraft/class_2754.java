/*
 * Keeps all or filtered enum constants, named by their string form; unlike the game, it lets two
 * constants share a name.
 */
package net.minecraft;

/* Stand-in for Minecraft's EnumProperty (intermediary class_2754): a block-state property over enum constants. */

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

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

    @Override
    public List<T> method_11898() {
        return values;
    }

    @Override
    public String method_11901(T value) {
        return value.method_15434();
    }
}
