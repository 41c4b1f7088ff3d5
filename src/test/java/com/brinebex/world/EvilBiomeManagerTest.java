package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBiomes;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

/**
 * EvilBiomeManager: a chunk turns into its evil's biome once every solid column of it has been
 * corrupted (each column counted once), and returns to the biome it had once as many columns
 * have been purified; purifying before the flip takes a column's count back.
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
}
