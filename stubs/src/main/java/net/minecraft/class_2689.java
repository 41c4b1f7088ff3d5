/*
 * Sorts properties by name, makes one state per combination of their values, then links
 * neighbours; the first combination, every property at its first value, is the default.
 */
package net.minecraft;

/* Stand-in for Minecraft's StateManager (intermediary class_2689): every state of one owner, one per combination of property values. */

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;

    /**
     * defaultStateGetter is never read here; the game uses it when decoding states.
     */
    protected class_2689(Function<O, S> defaultStateGetter, O owner, class_2691<O, S> factory, Map<String, class_2769<?>> propertiesMap) {
        this.owner = owner;
        this.properties = java.util.Collections.unmodifiableMap(new TreeMap<>(propertiesMap));
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : this.properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> map = new LinkedHashMap<>(partial);
                    map.put(property, value);
                    next.add(map);
                }
            }
            combinations = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> values : combinations) {
            S state = factory.create(owner, values);
            byValues.put(values, state);
            list.add(state);
        }
        for (S state : list) {
            state.createWithTable(byValues);
        }
        this.states = List.copyOf(list);
    }

    /** getDefaultState */
    public S method_11664() {
        return states.get(0);
    }

    @Override
    public String toString() {
        return "StateManager{owner=" + owner + ", properties=" + properties.keySet() + "}";
    }

    /** Stand-in for StateManager.Factory: makes one state from its owner and values. */
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    /** Stand-in for StateManager.Builder. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> namedProperties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // The game also rejects property names outside lowercase letters, digits and
            // underscores; this stub does not.
            for (class_2769<?> property : properties) {
                if (property.method_11898().size() <= 1) {
                    throw new IllegalArgumentException(owner + " attempted use property " + property.method_11899() + " with <= 1 possible values");
                }
                if (namedProperties.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.method_11899());
                }
                namedProperties.put(property.method_11899(), property);
            }
            return this;
        }

        /** build */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            return new class_2689<>(defaultStateGetter, owner, factory, namedProperties);
        }
    }
}
