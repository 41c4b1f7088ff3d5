package net.minecraft;

/* Stand-in for Minecraft's SpawnRestriction (intermediary class_1317): per-type spawn location, heightmap and predicate. */

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    private record Entry(class_9168 location, class_2902.class_2903 heightmapType, class_4306<?> predicate) {
    }

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location,
            class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry(location, heightmapType, predicate)) != null) {
            throw new IllegalStateException("Restriction already registered for " + type);
        }
    }

    /** Runs the type's spawn predicate (true when none is registered). */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world,
            class_3730 reason, class_2338 pos, class_5819 random) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
    }

    /** Host: whether the type's spawn location accepts the position (true when no restriction is registered). */
    public static boolean locationAllows(class_1299<?> type, class_4538 world, class_2338 pos) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null || entry.location().method_56552(world, pos, type);
    }

    /** Stand-in for SpawnRestriction.SpawnPredicate. */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
