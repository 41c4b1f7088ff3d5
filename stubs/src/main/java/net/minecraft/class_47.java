package net.minecraft;

import java.util.Map;

/* Stand-in for Minecraft's LootContext (intermediary class_47): the world, random and parameters a loot roll reads. */
public class class_47 {
    private final class_3218 world;
    private final class_5819 random;
    private final Map<class_169<?>, Object> parameters;

    /** The host builds a context from its world, a random and the parameters of the roll (e.g. ORIGIN). */
    public class_47(class_3218 world, class_5819 random, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.random = random;
        this.parameters = Map.copyOf(parameters);
    }

    /** getWorld */
    public class_3218 method_299() {
        return world;
    }

    /** getRandom */
    public class_5819 method_294() {
        return random;
    }

    /** get: null when the parameter is absent. */
    @SuppressWarnings("unchecked")
    public <T> T method_65013(class_169<T> parameter) {
        return (T) parameters.get(parameter);
    }
}
