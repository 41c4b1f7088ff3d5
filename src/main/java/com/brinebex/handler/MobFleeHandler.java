package com.brinebex.handler;

import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModTags;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

/**
 * Mobs that are not an evil's own, caught in a Corruption, Crimson or Astral
 * biome, drop their target and head for the nearest loaded spot outside
 * those biomes.
 */
public final class MobFleeHandler {
    public static final int PULSE_INTERVAL = 20; // 1s
    public static final int ESCAPE_DISTANCE = 24; // ring radius for the exit scan
    public static final double FLEE_SPEED = 1.25;

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(MobFleeHandler::tick);
    }

    private static void tick(class_3218 world) {
        // Fires on the tick where time % 20 == 10, offset from the conversion pulse at % 20 == 5.
        if (world.method_8510() % PULSE_INTERVAL != PULSE_INTERVAL / 2) return;

        for (class_1297 entity : world.method_27909()) {
            if (!(entity instanceof class_1308 mob)) continue;
            // Only living, ordinary mobs flee. An evil's own mobs stay put.
            if (!(mob.method_5805() && !mob.method_5864().method_20210(ModTags.EVIL_MOBS))) continue; // ordinary mobs only

            class_2338 pos = mob.method_24515();
            if (!isEvilBiome(world, pos)) continue;

            // Drop any target so the mob doesn't chase it deeper into the evil.
            mob.method_5980(null);
            // If no exit is found, the target is still dropped, but no new path is set.
            class_2338 escape = findEscape(world, pos);
            if (escape != null) {
                // Aims at the block centre and keeps the Y of the mob's starting position.
                mob.method_5942().method_6337(escape.method_10263() + 0.5, escape.method_10264(),
                        escape.method_10260() + 0.5, FLEE_SPEED);
            }
        }
    }

    private static boolean isEvilBiome(class_3218 world, class_2338 pos) {
        class_6880<class_1959> biome = world.method_23753(pos);
        return biome.method_40225(ModBiomes.CORRUPTION) || biome.method_40225(ModBiomes.CRIMSON)
                || biome.method_40225(ModBiomes.ASTRAL);
    }

    /**
     * The first loaded point outside the evil biomes on two rings
     * ({@link #ESCAPE_DISTANCE} and twice that), eight directions each,
     * or null when there is none.
     */
    private static class_2338 findEscape(class_3218 world, class_2338 from) {
        // The ring loop runs exactly twice: radius 24, then 48. The nearer ring is searched first.
        for (int ring = ESCAPE_DISTANCE; ring <= ESCAPE_DISTANCE * 2; ring += ESCAPE_DISTANCE) {
            for (int dir = 0; dir < 8; dir++) {
                // Directions are 45 degrees apart, starting at +x. At radius 24, direction 1 gives
                // offsets round(16.97) = (17, 17).
                double angle = dir * Math.PI * 2.0 / 8.0;
                class_2338 candidate = from.method_10069((int) Math.round(Math.cos(angle) * ring),
                        0, (int) Math.round(Math.sin(angle) * ring));
                // Candidates in unloaded chunks are skipped (chunk = block >> 4), so the biome
                // lookup never loads new chunks.
                if (!world.method_14178().method_12123(candidate.method_10263() >> 4, candidate.method_10260() >> 4)) continue;
                if (!isEvilBiome(world, candidate)) return candidate;
            }
        }
        return null;
    }

    private MobFleeHandler() {
    }
}
