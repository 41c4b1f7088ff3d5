package net.minecraft;

/* Stand-in for Minecraft's DataTracker (intermediary class_2945): per-entity store of tracked values by id. */

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final class_1297 trackedEntity;
    private final Object[] values;
    private final boolean[] present;

    private class_2945(class_1297 trackedEntity, Object[] values, boolean[] present) {
        this.trackedEntity = trackedEntity;
        this.values = values;
        this.present = present;
    }

    /** Gives the next id for the class: one past the last id of the class or its nearest registered superclass. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        synchronized (LAST_IDS) {
            int id;
            if (LAST_IDS.containsKey(entityClass)) {
                id = LAST_IDS.get(entityClass) + 1;
            } else {
                int base = -1;
                for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (LAST_IDS.containsKey(c)) {
                        base = LAST_IDS.get(c);
                        break;
                    }
                }
                // No upper bound is checked here; the game throws once an id passes 254.
                id = base + 1;
            }
            LAST_IDS.put(entityClass, id);
            return new class_2940<>(id, handler);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        int id = data.comp_2327();
        if (id >= present.length || !present[id]) {
            throw new IllegalArgumentException("Tracked data " + id + " was not added for " + trackedEntity.getClass().getName());
        }
        return (T) values[id];
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_49743(data, value, false);
    }

    /**
     * This stub ignores force and always stores. The game stores only a changed or forced value,
     * then calls the entity's onTrackedDataSet and marks the entry dirty.
     */
    public <T> void method_49743(class_2940<T> data, T value, boolean force) {
        int id = data.comp_2327();
        if (id >= present.length || !present[id]) {
            throw new IllegalArgumentException("Tracked data " + id + " was not added for " + trackedEntity.getClass().getName());
        }
        values[id] = value;
    }

    /** Stand-in for DataTracker.Builder: collects the initial values added in initDataTracker. */
    public static class class_9222 {
        private final class_1297 entity;
        private final Map<Integer, Object> entries = new HashMap<>();

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (entries.containsKey(data.comp_2327())) {
                throw new IllegalArgumentException("Duplicate id value for " + data.comp_2327() + "!");
            }
            entries.put(data.comp_2327(), value);
            return this;
        }

        /**
         * Ids that were never added are left as gaps here, while the game's build throws for any
         * such id.
         */
        public class_2945 method_56911() {
            int size = 0;
            for (int id : entries.keySet()) size = Math.max(size, id + 1);
            Object[] values = new Object[size];
            boolean[] present = new boolean[size];
            for (Map.Entry<Integer, Object> e : entries.entrySet()) {
                values[e.getKey()] = e.getValue();
                present[e.getKey()] = true;
            }
            return new class_2945(entity, values, present);
        }
    }
}
