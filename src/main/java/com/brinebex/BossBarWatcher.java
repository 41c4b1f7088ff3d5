package com.brinebex;

import com.brinebex.boss.BossSummons;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.registry.ModEntities;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Tracks boss bars and keeps their viewers in sync. */
public final class BossBarWatcher {

    /** A bar whose owner hasn't pushed within this many ticks is treated as gone. */
    public static final long STALE_TICKS = 40;

    /**
     * Maps each bar to the server tick of its last keepAlive. It is a concurrent map because drop
     * removes entries while the tick loop is still iterating entrySet.
     */
    private static final Map<class_3213, Long> ACTIVE = new ConcurrentHashMap<>();

    /** Register the bar or refresh its liveness stamp. */
    public static void keepAlive(class_3213 bar, long serverTick) {
        ACTIVE.put(bar, serverTick);
    }

    /** Remove the bar from all players and stop tracking it. */
    public static void drop(class_3213 bar) {
        bar.method_14094();
        bar.method_14091(false);
        ACTIVE.remove(bar);
    }

    /** Reconcile viewers to exactly {@code desired}. */
    public static void setAudience(class_3213 bar, Collection<class_3222> desired) {
        // Walks a snapshot because the loop removes viewers from the same bar it is reading.
        for (class_3222 watching : List.copyOf(bar.method_14092())) {
            if (!desired.contains(watching)) {
                bar.method_14089(watching);
            }
        }
        // Every desired player is added on each call, including players already watching.
        for (class_3222 player : desired) {
            bar.method_14088(player);
        }
    }

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (server.method_3780() % 4 != 0) return;   // Runs every fourth tick (~5 Hz).
            long now = server.method_3780();
            for (var entry : ACTIVE.entrySet()) {
                // A bar is stale once more than STALE_TICKS have passed. One stamped at tick 100
                // survives the check at tick 140 (40 is not > 40) and is dropped at tick 144.
                if (now - entry.getValue() > STALE_TICKS) drop(entry.getKey());
            }
            for (class_3218 world : server.method_3738()) {
                // Hide a worm's bar once none of its segments are alive in this world.
                if (!anyAlive(world, ModEntities.EATER_OF_WORLDS_HEAD,
                        ModEntities.EATER_OF_WORLDS_BODY, ModEntities.EATER_OF_WORLDS_TAIL)) {
                    WormHeadEntity.hideBossBar(world, WormType.EATER_OF_WORLDS);
                }
                if (!anyAlive(world, ModEntities.ASTRUM_DEUS_HEAD, ModEntities.ASTRUM_DEUS_BODY,
                        ModEntities.ASTRUM_DEUS_TAIL, ModEntities.ASTRUM_DEUS_SPLIT_HEAD,
                        ModEntities.ASTRUM_DEUS_SPLIT_BODY, ModEntities.ASTRUM_DEUS_SPLIT_TAIL)) {
                    WormHeadEntity.hideBossBar(world, WormType.ASTRUM_DEUS);
                }
            }
        });

        // Server stop: clear all bar and summon state.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            ACTIVE.clear();
            WormHeadEntity.clearAllWormBars();
            BossSummons.reset();
        });
    }

    /** Whether any entity of the given family is still alive in the world. */
    @SafeVarargs
    private static boolean anyAlive(class_3218 world, class_1299<? extends class_1297>... types) {
        // Stops at the first type with a living entity. With no types it returns false, so the
        // caller hides the bar.
        for (class_1299<? extends class_1297> type : types) {
            if (!world.method_18198(type, class_1297::method_5805).isEmpty()) return true;
        }
        return false;
    }

    private BossBarWatcher() {}
}
