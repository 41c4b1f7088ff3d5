/*
 * Holds an owner and an unmodifiable copy of its property values, and get throws for a property
 * the owner lacks. with returns this state when the value is unchanged; otherwise it looks the
 * neighbour up in a table that createWithTable must have filled from the state manager's full set
 * of states. cycle steps to the next allowed value and wraps from the last to the first, so a
 * boolean goes true, false, true.
 */
package net.minecraft;

/* Stand-in for Minecraft's State (intermediary class_2688): an owner plus property values, with interned neighbours. */

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    /** owner */
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private Map<class_2769<?>, Map<Comparable<?>, S>> withTable = Map.of();

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** get */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    /** contains */
    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    /** with: the interned state that differs from this one only in {@code property} */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> current = entries.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (current.equals(value)) {
            @SuppressWarnings("unchecked")
            S self = (S) this;
            return self;
        }
        S result = withTable.get(property).get(value);
        if (result == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739
                    + ", it is not an allowed value");
        }
        return result;
    }

    /** cycle: the state with the next value of {@code property} */
    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        java.util.List<T> values = property.method_11898();
        int index = values.indexOf(method_11654(property));
        return method_11657(property, values.get((index + 1) % values.size()));
    }

    /** getProperties */
    public Collection<class_2769<?>> method_28501() {
        return entries.keySet();
    }

    /** Host: links this state to its neighbours once the state manager has made every state. */
    void createWithTable(Map<Map<class_2769<?>, Comparable<?>>, S> states) {
        Map<class_2769<?>, Map<Comparable<?>, S>> table = new LinkedHashMap<>();
        for (Map.Entry<class_2769<?>, Comparable<?>> entry : entries.entrySet()) {
            class_2769<?> property = entry.getKey();
            Map<Comparable<?>, S> byValue = new LinkedHashMap<>();
            for (Comparable<?> value : property.method_11898()) {
                if (!value.equals(entry.getValue())) {
                    Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(entries);
                    key.put(property, value);
                    byValue.put(value, states.get(key));
                }
            }
            table.put(property, byValue);
        }
        this.withTable = table;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(String.valueOf(field_24739));
        if (!entries.isEmpty()) {
            builder.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> entry : entries.entrySet()) {
                if (!first) {
                    builder.append(',');
                }
                first = false;
                builder.append(entry.getKey().method_11899()).append('=').append(valueName(entry.getKey(), entry.getValue()));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }
}
