/*
 * Calls the landmark builders directly at fixed spots in the shared overworld and checks single
 * blocks and block counts around them. Tests set by hand the blocks they rely on. Builders that
 * take randomness get seeded sources, so results repeat from run to run. The fossil and redstone
 * tests replay the same seed to learn the column the builder will pick, and then set up that
 * column.
 */
package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.block.EvilThornsBlock;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

/**
 * The landmark builders the spread rests on: the carver (spheres with an evil shell, altars,
 * surface search), crimson fossils, thorn trees and the redstone awakening of astral chunks.
 */
class LandmarksTest {
    private static final int X = 8000;

    /**
     * Counts matching blocks in the inclusive box between the two corners.
     */
    private static int count(class_3218 world, class_2338 from, class_2338 to, class_2248 block) {
        int n = 0;
        for (class_2338 p : class_2338.method_10097(from, to)) {
            if (world.method_8320(p).method_27852(block)) n++;
        }
        return n;
    }

    @Test
    void sphereIsAirInsideAnEvilShellAndSparesProtectedBlocks() {
        class_3218 world = TestGame.overworld();
        // Radius 3 around (8000, 30, 0): distance 4 lies in the shell and distance 5 lies outside
        // it.
        class_2338 c = new class_2338(X, 30, 0);
        // The altar sits inside the radius, where everything else becomes air, and must survive
        // the carve.
        world.method_8652(c.method_10086(3), ModBlocks.CORRUPTION_ALTAR.method_9564(), 2);
        world.method_8652(c.method_10069(4, 0, 0), class_2246.field_10166.method_9564(), 2);
        world.method_8652(c.method_10069(0, -1, 4), class_2246.field_10566.method_9564(), 2);
        world.method_8652(c.method_10069(0, 0, 4), class_2246.field_10479.method_9564(), 2);
        EvilCarver.carveSphere(world, c, 3, WorldEvil.CRIMSON);
        assertTrue(world.method_8320(c).method_26215());
        assertTrue(world.method_8320(c.method_10069(2, 2, 0)).method_26215());
        assertSame(ModBlocks.CRIMSTONE, world.method_8320(c.method_10087(4)).method_26204(), "stone in the shell converts");
        assertSame(ModBlocks.CRIMSTONE, world.method_8320(c.method_10069(4, 0, 0)).method_26204(), "a solid block with no form becomes the evil's stone");
        assertSame(class_2246.field_10479, world.method_8320(c.method_10069(0, 0, 4)).method_26204(), "a block without collision is left");
        assertSame(class_2246.field_10340, world.method_8320(c.method_10069(0, -5, 0)).method_26204(), "outside the shell");
        assertSame(ModBlocks.CORRUPTION_ALTAR, world.method_8320(c.method_10086(3)).method_26204(), "altars are protected");
    }

    @Test
    void altarsAndSurfacesAreFoundScanningDown() {
        class_3218 world = TestGame.overworld();
        class_2338 start = new class_2338(X + 100, 70, 0);
        // From y 70 the top solid block at 63 is seven down: a reach of 6 falls short, while 7
        // finds it and puts the altar at y 64.
        assertFalse(EvilCarver.placeAltarNear(world, start, WorldEvil.CRIMSON, 6), "the floor is seven down");
        assertFalse(EvilCarver.placeAltarNear(world, start, WorldEvil.HALLOW, 20), "the hallow has no altar");
        assertTrue(EvilCarver.placeAltarNear(world, start, WorldEvil.CRIMSON, 7));
        assertSame(ModBlocks.CRIMSON_ALTAR, world.method_8320(start.method_10087(6)).method_26204());

        world.method_8652(new class_2338(X + 110, 64, 0), class_2246.field_10479.method_9564(), 2);
        // The plant is skipped and its own position at y 64 comes back as the surface.
        assertEquals(new class_2338(X + 110, 64, 0), EvilCarver.surfaceAt(world, X + 110, 0), "plants are passed over");
        world.method_8652(new class_2338(X + 111, 64, 0), class_2246.field_10382.method_9564(), 2);
        assertNull(EvilCarver.surfaceAt(world, X + 111, 0), "water has no surface");
    }

    @Test
    void fossilLiesBuriedAndNeedsASurface() {
        class_3218 world = TestGame.overworld();
        // (8000 + 200) >> 4 = 512, so the fossil box spans x 8186 to 8223, z -6 to 31, and y -64
        // to 70.
        int cx = (X + 200) >> 4;
        assertTrue(CrimsonFossil.generate(world, cx, 0, class_5819.method_43049(5L)));
        class_2338 from = new class_2338((cx << 4) - 6, -64, -6);
        class_2338 to = new class_2338((cx << 4) + 31, 70, 31);
        int bones = count(world, from, to, class_2246.field_10166) + count(world, from, to, ModBlocks.CRIMTANE_ORE);
        assertTrue(bones >= 6, bones + " bones");
        // Spine 12-37 below the surface at 64, dipping one at most; rib tips curl up to four.
        assertEquals(0, count(world, from, new class_2338(to.method_10263(), 25, to.method_10260()), class_2246.field_10166));
        // With the surface at 64, a spine 12 to 37 down lies at y 27 to 52, at most one lower at
        // 26. Rib tips go at most four higher, to 56. So heights up to 25 and from 57 must hold
        // none.
        assertEquals(0, count(world, new class_2338(from.method_10263(), 57, from.method_10260()), to, class_2246.field_10166));

        // Water where the fossil would start: no surface, no fossil.
        int wx = (cx + 2) << 4;
        class_5819 plan = class_5819.method_43049(9L);
        // Replays seed 9's first two draws to find the start column in chunk 514: x = 8224 + 3 + a
        // draw below 10, and z = 3 + a draw below 10. The test relies on generate drawing the same
        // way.
        class_2338 column = new class_2338(wx + 3 + plan.method_43048(10), 64, 3 + plan.method_43048(10));
        world.method_8652(column, class_2246.field_10382.method_9564(), 2);
        assertFalse(CrimsonFossil.generate(world, cx + 2, 0, class_5819.method_43049(9L)));
    }

    @Test
    void thornTreeGrowsOnSolidGroundOnly() {
        class_3218 world = TestGame.overworld();
        class_2338 base = new class_2338(X + 300, 64, 0);
        assertTrue(ThornTreeGenerator.generate(world, base, ModBlocks.CORRUPTION_THORNS.method_9564(), class_5819.method_43049(1L)));
        // Every trunk height below MIN_TRUNK holds thorns at AGE 8.
        for (int y = 0; y < ThornTreeGenerator.MIN_TRUNK; y++) {
            assertSame(ModBlocks.CORRUPTION_THORNS, world.method_8320(base.method_10086(y)).method_26204(), "trunk at " + y);
            assertEquals(8, world.method_8320(base.method_10086(y)).method_11654(EvilThornsBlock.AGE));
        }
        assertFalse(ThornTreeGenerator.generate(world, new class_2338(X + 320, 80, 0), ModBlocks.CORRUPTION_THORNS.method_9564(), class_5819.method_43049(1L)),
                "no ground under it");
        // Something in the way cuts the trunk; no crown goes above it.
        class_2338 low = new class_2338(X + 340, 64, 0);
        // A block two up leaves one block of trunk at +1. The box from 3 to 12 up and 4 out each
        // way must then hold no crown.
        world.method_8652(low.method_10086(2), class_2246.field_10340.method_9564(), 2);
        assertTrue(ThornTreeGenerator.generate(world, low, ModBlocks.CRIMSON_THORNS.method_9564(), class_5819.method_43049(1L)));
        assertSame(ModBlocks.CRIMSON_THORNS, world.method_8320(low.method_10086(1)).method_26204());
        assertSame(class_2246.field_10340, world.method_8320(low.method_10086(2)).method_26204());
        assertEquals(0, count(world, low.method_10069(-4, 3, -4), low.method_10069(4, 12, 4), ModBlocks.CRIMSON_THORNS));
    }

    @Test
    void astralChunksLightRedstoneOreBelowTheSurfaceButNoCampfire() {
        class_3218 world = TestGame.overworld();
        int cx = (X + 400) >> 4;
        class_5819 plan = class_5819.method_43049(3L);
        // Replays seed 3 the way tryAwaken is relied on to draw: x in chunk 525 (8400 >> 4), z in
        // 0..15, and y from the world's bottom up to 63.
        int x = (cx << 4) + plan.method_43048(16);
        int z = plan.method_43048(16);
        class_2338 pos = new class_2338(x, world.method_31607() + plan.method_43048(64 - world.method_31607()), z);
        world.method_8652(pos, class_2246.field_10080.method_9564(), 2);
        RedstoneAwakening.tryAwaken(world, EvilWorldState.get(world), cx, 0, class_5819.method_43049(3L));
        assertTrue(world.method_8320(pos).method_11654(class_2741.field_12548));
        // A block with the same property set false, at the same spot, with the same seed, must
        // stay false.
        world.method_8652(pos, class_2246.field_17350.method_9564().method_11657(class_2741.field_12548, false), 2);
        RedstoneAwakening.tryAwaken(world, EvilWorldState.get(world), cx, 0, class_5819.method_43049(3L));
        assertFalse(world.method_8320(pos).method_11654(class_2741.field_12548));
    }
}
