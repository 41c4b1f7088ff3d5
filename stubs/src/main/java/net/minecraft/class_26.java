package net.minecraft;

/* Stand-in for Minecraft's PersistentStateManager (intermediary class_26): a world's persistent states by id, in memory. */

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loadedStates = new HashMap<>();

    /** getOrCreate: the state saved under {@code id}, created by the type's constructor the first time. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loadedStates.computeIfAbsent(id, key -> type.constructor().get());
    }

    /** set: keeps {@code state} under {@code id}, in place of any state loaded there. */
    public void method_123(String id, class_18 state) {
        loadedStates.put(id, state);
    }
}
