package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModSpawnRestrictions;
import com.brinebex.registry.ModTags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

/**
 * EvilBiomeManager: a chunk turns into its evil's biome once every solid column of it has been
 * corrupted (each column counted once), and returns to the biome it had once as many columns
 * have been purified; purifying before the flip takes a column's count back. Its evil's mobs spawn
 * there naturally, under their spawn rules.
 */
class EvilBiomeManagerTest {
    private static final int X = 5600;

    private static class_2338 column(int chunkX, int i) {
        return new class_2338((chunkX << 4) + (i & 15), 63, i >> 4);
    }

    private static boolean isBiome(class_3218 world, int chunkX, class_5321<class_1959> key) {
        return world.method_23753(new class_2338((chunkX << 4) + 8, 64, 8)).method_40225(key);
    }

    @Test
    void chunkFlipsAtItsThresholdAndIsRestoredOnPurification() {
        class_3218 world = TestGame.overworld();
        EvilWorldState state = EvilWorldState.get(world);
        int cx = X >> 4;
        long key = class_1923.method_8331(cx, 0);
        for (int i = 0; i < 255; i++) {
            assertTrue(EvilConverter.convert(world, column(cx, i), WorldEvil.CRIMSON));
        }
        // The same column again (deeper down) does not count twice.
        EvilConverter.convert(world, column(cx, 0).method_10087(20), WorldEvil.CRIMSON);
        assertFalse(state.isEvilChunk(key));
        assertTrue(isBiome(world, cx, class_1972.field_9451));

        EvilConverter.convert(world, column(cx, 255), WorldEvil.CRIMSON);
        assertTrue(state.isEvilChunk(key));
        assertTrue(isBiome(world, cx, ModBiomes.key(WorldEvil.CRIMSON)));
        assertEquals("minecraft:plains", state.getOriginalBiome(key));

        for (int i = 0; i < 255; i++) {
            assertTrue(EvilConverter.purify(world, column(cx, i)));
        }
        assertTrue(state.isEvilChunk(key), "one column short of the threshold");
        EvilConverter.purify(world, column(cx, 255));
        assertFalse(state.isEvilChunk(key));
        assertTrue(isBiome(world, cx, class_1972.field_9451));
    }

    @Test
    void purifyingBeforeTheFlipTakesAColumnBack() {
        class_3218 world = TestGame.overworld();
        EvilWorldState state = EvilWorldState.get(world);
        int cx = (X >> 4) + 6;
        long key = class_1923.method_8331(cx, 0);
        for (int i = 0; i < 255; i++) {
            EvilConverter.convert(world, column(cx, i), WorldEvil.HALLOW);
        }
        EvilConverter.purify(world, column(cx, 0));
        EvilConverter.convert(world, column(cx, 255), WorldEvil.HALLOW);
        assertFalse(state.isEvilChunk(key), "a purified column no longer counts");
        EvilConverter.convert(world, column(cx, 0), WorldEvil.HALLOW);
        assertTrue(state.isEvilChunk(key));
        assertTrue(isBiome(world, cx, ModBiomes.key(WorldEvil.HALLOW)));
    }

    @Test
    void corruptionMobsSpawnNaturallyInCorruptionChunksAndNoneInPlains() {
        class_3218 world = TestGame.overworld();
        // A 5 x 5 of corruption chunks with a cave under it, a player in the middle; another player far off in plains.
        for (int cx = -1252; cx <= -1248; cx++) {
            for (int cz = 1248; cz <= 1252; cz++) {
                EvilBiomeManager.paintChunkBiome(world, new class_1923(cx, cz), WorldEvil.CORRUPTION);
            }
        }
        for (class_2338 pos : class_2338.method_10097(new class_2338(-20032, 30, 19968), new class_2338(-19953, 32, 20047))) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 16);
        }
        Set<class_1297> before = new HashSet<>();
        world.method_27909().forEach(before::add);
        TestPlayer inCorruption = TestPlayer.join("Corruption", -19992.5, 64, 20008.5);
        TestPlayer inPlains = TestPlayer.join("Plains", 20008.5, 64, 20008.5);
        // Each new mob is noted where it is first seen and taken away, so the mob cap never fills.
        Map<class_1297, class_2338> spawned = new HashMap<>();
        try {
            for (int t = 0; t < 1000; t++) {
                TestGame.tick(1);
                for (class_1297 entity : world.method_27909()) {
                    // Only what came near these two players: elsewhere other tests' mobs may bring their own.
                    boolean near = entity.method_5739(inCorruption.entity) < 160 || entity.method_5739(inPlains.entity) < 160;
                    if (near && !before.contains(entity) && entity.method_5864().method_20210(ModTags.EVIL_MOBS)) {
                        spawned.put(entity, entity.method_24515());
                        entity.method_31472();
                    }
                }
            }
        } finally {
            inCorruption.leave();
            inPlains.leave();
        }
        assertTrue(spawned.size() > 10, "spawned " + spawned.size());
        spawned.forEach((mob, pos) -> {
            assertTrue(pos.method_10263() < 0, "near the player in plains: " + mob + " at " + pos);
            assertTrue(mob.method_5864().method_20210(ModTags.CORRUPTION_MOBS), mob + " at " + pos);
            assertTrue(mob.method_5864() != ModEntities.CLINGER || ModSpawnRestrictions.isUnderground(world, pos), mob + " at " + pos);
        });
        assertTrue(spawned.keySet().stream().anyMatch(mob -> mob.method_5864() == ModEntities.CLINGER));
    }
}
