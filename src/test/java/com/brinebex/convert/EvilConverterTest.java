/*
 * Tests EvilConverter in the overworld of the shared TestGame server, with every position offset
 * from a common x. The first test converts a stone, a grass and a log position for each WorldEvil
 * in turn, then purifies the stone and log back, checking that the log's axis survives both ways.
 * The second converts one ore and counts the vein it grows. The third surrounds crimstone with
 * ebonstone and drives the centre's random tick by hand, first with cross-conversion off and then
 * with it on. The config is copied first and reapplied in finally, so later tests see the original
 * settings.
 */
package com.brinebex.convert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

/**
 * EvilConverter: vanilla blocks become each evil's blocks (keeping their properties), evil blocks
 * purify back, and an evil block only turns into another evil's under cross-conversion.
 */
class EvilConverterTest {
    /**
     * Base x for this class; the tests offset it by 0 to 6, 40 and 80 so their blocks do not
     * overlap.
     */
    private static final int X = 3010;

    @Test
    void vanillaBlocksTakeEachEvilsFormAndPurifyBack() {
        class_3218 world = TestGame.overworld();
        class_2248[] stones = {ModBlocks.EBONSTONE, ModBlocks.CRIMSTONE, ModBlocks.PEARLSTONE, ModBlocks.ASTRAL_STONE};
        class_2248[] grasses = {ModBlocks.CORRUPT_GRASS, ModBlocks.CRIMSON_GRASS, ModBlocks.HALLOWED_GRASS, ModBlocks.ASTRAL_GRASS};
        class_2248[] logs = {ModBlocks.EBONLOG, ModBlocks.SHADELOG, ModBlocks.PEARLLOG, ModBlocks.MONOLITH};
        for (WorldEvil evil : WorldEvil.values()) {
            // The ordinal indexes the expected-block arrays, which are listed in the same order as
            // the WorldEvil constants.
            int i = evil.ordinal();
            // Each evil gets its own column two blocks apart on x; the stone and grass positions
            // are converted without being placed, so they rely on the world's own terrain at y 40
            // and y 63.
            class_2338 stone = new class_2338(X + 2 * i, 40, 0);
            class_2338 grass = new class_2338(X + 2 * i, 63, 0);
            class_2338 log = new class_2338(X + 2 * i, 70, 0);
            // The log's axis is set to one value here, so the later checks can show that
            // conversion and purification both keep it.
            world.method_8652(log, class_2246.field_10431.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), 2);

            assertTrue(EvilConverter.convert(world, stone, evil));
            assertTrue(EvilConverter.convert(world, grass, evil));
            assertTrue(EvilConverter.convert(world, log, evil));
            // The evil's name is the failure message, so a mismatch names the evil that failed.
            assertSame(stones[i], world.method_8320(stone).method_26204(), evil.name());
            assertSame(grasses[i], world.method_8320(grass).method_26204(), evil.name());
            assertSame(logs[i], world.method_8320(log).method_26204(), evil.name());
            assertEquals(class_2350.class_2351.field_11048, world.method_8320(log).method_11654(class_2465.field_11459), "the log keeps its axis");

            // Only the stone and log are purified back; the grass is left converted.
            assertTrue(EvilConverter.purify(world, stone));
            assertTrue(EvilConverter.purify(world, log));
            assertSame(class_2246.field_10340, world.method_8320(stone).method_26204());
            assertSame(class_2246.field_10431, world.method_8320(log).method_26204());
            assertEquals(class_2350.class_2351.field_11048, world.method_8320(log).method_11654(class_2465.field_11459));
        }
        // Plants become thorns for the Corruption and the Crimson only; blocks with no form stay.
        class_2248 flower = class_2246.field_10226;
        assertSame(ModBlocks.CORRUPTION_THORNS, EvilConverter.getConversion(flower, WorldEvil.CORRUPTION));
        assertSame(ModBlocks.CRIMSON_THORNS, EvilConverter.getConversion(flower, WorldEvil.CRIMSON));
        assertNull(EvilConverter.getConversion(flower, WorldEvil.HALLOW));
        assertNull(EvilConverter.getConversion(flower, WorldEvil.ASTRAL));
        // The block at y -64 is expected to have no form for any evil, so both calls report false.
        class_2338 bedrock = new class_2338(X, -64, 0);
        assertFalse(EvilConverter.convert(world, bedrock, WorldEvil.CORRUPTION));
        assertFalse(EvilConverter.purify(world, bedrock));
        // Thorns cleanse away to air.
        world.method_8652(new class_2338(X, 64, 4), ModBlocks.CORRUPTION_THORNS.method_9564(), 2);
        assertTrue(EvilConverter.purify(world, new class_2338(X, 64, 4)));
        assertTrue(world.method_8320(new class_2338(X, 64, 4)).method_26215());
    }

    @Test
    void astralOreGrowsABoundedVeinThroughStone() {
        class_3218 world = TestGame.overworld();
        class_2338 ore = new class_2338(X + 40, 20, 0);
        // An ore block is placed first so the conversion starts from a known block.
        world.method_8652(ore, class_2246.field_10080.method_9564(), 2);
        assertTrue(EvilConverter.convert(world, ore, WorldEvil.ASTRAL));
        assertSame(ModBlocks.ASTRAL_ORE, world.method_8320(ore).method_26204());
        int vein = 0;
        // The cube reaches 13 blocks each way from the seed, 27 on a side, so every block of a
        // vein no longer than VEIN_MAX is expected to lie inside it.
        for (class_2338 p : class_2338.method_10097(ore.method_10069(-13, -13, -13), ore.method_10069(13, 13, 13))) {
            class_2248 b = world.method_8320(p).method_26204();
            if (b == ModBlocks.ASTRAL_ORE || b == ModBlocks.NOVAE_SLAG) vein++;
        }
        // The seed block counts itself, so a successful conversion gives at least 1.
        assertTrue(vein >= 1 && vein <= EvilConverter.VEIN_MAX, "vein of " + vein);
    }

    @Test
    void evilBlocksConvertToAnotherEvilOnlyUnderCrossConversion() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        class_2338 centre = new class_2338(X + 80, 40, 0);
        try {
            surround(world, centre);
            // Ticks are driven directly on the centre block, so the result does not depend on the
            // world picking this position for a random tick.
            tickRandomly(world, centre, 90);
            assertEquals(26, countAround(world, centre, ModBlocks.EBONSTONE), "no cross-conversion while it is off");

            // The copy differs from the saved config only in crossConversion.
            BrineBexConfig on = saved.copy();
            on.crossConversion = true;
            ConfigManager.apply(TestGame.server(), on);
            tickRandomly(world, centre, 90);
            // Any crimstone among the neighbours is enough; the exact count depends on the random
            // source.
            assertTrue(countAround(world, centre, ModBlocks.CRIMSTONE) > 0, "crimstone ate no ebonstone");
            // Never into the owner's own evil, and never for a block that cleanses to air.
            assertNull(EvilConverter.getConversion(ModBlocks.EBONSTONE, WorldEvil.CORRUPTION));
            // Corruption thorns purify to air, so they get no crimson form.
            assertNull(EvilConverter.getConversion(ModBlocks.CORRUPTION_THORNS, WorldEvil.CRIMSON));
            // Under a different evil, ebonstone does have a form: pearlstone for the Hallow.
            assertSame(ModBlocks.PEARLSTONE, EvilConverter.getConversion(ModBlocks.EBONSTONE, WorldEvil.HALLOW));
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    /** Crimstone at the centre, ebonstone in all 26 cells around it. */
    private static void surround(class_3218 world, class_2338 centre) {
        // The whole 3×3×3 cube is filled first and the centre is overwritten after, leaving 26
        // ebonstone cells.
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-1, -1, -1), centre.method_10069(1, 1, 1))) {
            world.method_8652(p, ModBlocks.EBONSTONE.method_9564(), 2);
        }
        world.method_8652(centre, ModBlocks.CRIMSTONE.method_9564(), 2);
    }

    /** The centre block's random tick, as the world's random tick calls it. */
    private static void tickRandomly(class_3218 world, class_2338 centre, int times) {
        class_5819 random = world.method_8409();
        for (int i = 0; i < times; i++) {
            // The state is read again on every pass, since a tick may have changed the centre
            // block.
            class_2680 state = world.method_8320(centre);
            state.method_26199(world, centre, random);
        }
    }

    private static int countAround(class_3218 world, class_2338 centre, class_2248 block) {
        int n = 0;
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-1, -1, -1), centre.method_10069(1, 1, 1))) {
            // The centre is skipped, so only the 26 neighbours are counted.
            if (!p.equals(centre) && world.method_8320(p).method_27852(block)) n++;
        }
        return n;
    }
}
