package com.brinebex.handler;

import com.brinebex.item.AstralacheeseItem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks the temporary immunity granted by Astralacheese as a game-time
 * deadline per entity.
 */
public final class AstralacheeseHandler {

    private AstralacheeseHandler() {}

    /** How often, in ticks, expired entries are swept. */
    private static final int CLEANUP_INTERVAL = 600;

    /**
     * Values are absolute server tick deadlines, not remaining durations.
     */
    private static final Map<UUID, Long> IMMUNE_UNTIL = new ConcurrentHashMap<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(AstralacheeseHandler::tick);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> IMMUNE_UNTIL.clear());
    }

    /** Grants 600 ticks (30 s) of immunity from now. */
    public static void grantImmunity(class_1309 entity) {
        MinecraftServer server = entity.method_5682();
        if (server == null) return;
        // Regranting overwrites the deadline instead of extending it. A grant at tick 1000 always
        // ends at tick 1600.
        IMMUNE_UNTIL.put(entity.method_5667(), server.method_3780() + (long) AstralacheeseItem.IMMUNITY_TICKS);
    }

    /** Whether the entity's immunity is still running. */
    public static boolean isImmune(class_1309 entity) {
        if (IMMUNE_UNTIL.isEmpty()) return false;
        Long until = IMMUNE_UNTIL.get(entity.method_5667());
        if (until == null) return false;
        MinecraftServer server = entity.method_5682();
        // The comparison is strict, so the entity is immune through tick until-1, and the sweep's
        // <= removes entries from that tick on.
        return server != null && server.method_3780() < until;
    }

    /** Periodically drops expired entries so the map doesn't grow without bound. */
    private static void tick(MinecraftServer server) {
        if (IMMUNE_UNTIL.isEmpty()) return;
        // Expired entries can stay up to 599 ticks between sweeps. isImmune already returns false
        // for them.
        if (server.method_3780() % CLEANUP_INTERVAL != 0) return;

        long now = server.method_3780();
        IMMUNE_UNTIL.values().removeIf(until -> until <= now);
    }
}
