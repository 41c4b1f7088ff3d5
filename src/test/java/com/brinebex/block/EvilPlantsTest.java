/*
 * Places evil plants and their ground with flag 3, so each plant gets the neighbour update that
 * makes it check its support, and then reads what survived. The cases are: pearlcactus on
 * pearlsand, on stone, and on pearlsand with stone beside it; a brown mushroom converted together
 * with its stone; shadesapling on crimdirt and on stone; EvilSaplingBlock.of refusing the Astral;
 * and ebonsaplings ticked directly, in open air and under low stone.
 */
package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

/**
 * Evil cactus and saplings: both also stand on evil ground, where the vanilla ones cannot; a
 * cactus still breaks with a solid block beside it; the Astral has no sapling; a sapling grows
 * into its evil's tree where there is room.
 */
class EvilPlantsTest {
    /**
     * Column x 3900 keeps these plants apart from the other block tests.
     */
    private static final int X = 3900;

    /** The plant on the grass, then its ground changed under it (a neighbour update for the plant). */
    private static class_2338 plant(class_3218 world, int x, class_2248 ground, class_2248 plant) {
        // The plant goes in first, over air, and the ground after it. Placing the ground is the
        // update the plant reacts to, so a plant on ground it rejects ends as air.
        class_2338 pos = new class_2338(x, 64, 0);
        world.method_8652(pos, plant.method_9564(), 3);
        world.method_8652(pos.method_10074(), ground.method_9564(), 3);
        return pos;
    }

    @Test
    void cactusStandsOnEvilGroundUnlessABlockIsBesideIt() {
        class_3218 world = TestGame.overworld();
        class_2338 onEvil = plant(world, X, ModBlocks.PEARLSAND, ModBlocks.PEARLCACTUS);
        class_2338 onStone = plant(world, X + 4, class_2246.field_10340, ModBlocks.PEARLCACTUS);
        class_2338 walled = plant(world, X + 8, ModBlocks.PEARLSAND, ModBlocks.PEARLCACTUS);
        // Stone placed east of the third cactus must break it even though it stands on pearlsand.
        world.method_8652(walled.method_10078(), class_2246.field_10340.method_9564(), 3);
        // Two server ticks pass before anything is read, so the cacti have had time to react.
        TestGame.tick(2);
        assertSame(ModBlocks.PEARLCACTUS, world.method_8320(onEvil).method_26204());
        assertTrue(world.method_8320(onStone).method_26215());
        assertTrue(world.method_8320(walled).method_26215());
    }

    @Test
    void aConvertedMushroomStandsOnItsGroundConvertedOrNot() {
        class_3218 world = TestGame.overworld();
        // A brown mushroom on stone; then the mushroom converts, then its stone (a neighbour update for it).
        class_2338 pos = new class_2338(X + 30, 64, 0);
        world.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 3);
        world.method_8652(pos, class_2246.field_10251.method_9564(), 3);
        // The mushroom converts while still on plain stone, and then its stone converts. Both
        // calls must report true.
        assertTrue(EvilConverter.convert(world, pos, WorldEvil.CORRUPTION));
        assertTrue(EvilConverter.convert(world, pos.method_10074(), WorldEvil.CORRUPTION));
        assertSame(ModBlocks.VILE_MUSHROOM, world.method_8320(pos).method_26204());
        // Deathweed put straight onto unconverted stone must end as air, in contrast to the
        // converted mushroom, which keeps standing.
        assertTrue(world.method_8320(plant(world, X + 34, class_2246.field_10340, ModBlocks.DEATHWEED)).method_26215());
    }

    @Test
    void saplingsStandOnEvilGroundAndTheAstralHasNone() {
        class_3218 world = TestGame.overworld();
        class_2338 onEvil = plant(world, X + 20, ModBlocks.CRIMDIRT, ModBlocks.SHADESAPLING);
        class_2338 onStone = plant(world, X + 24, class_2246.field_10340, ModBlocks.SHADESAPLING);
        assertSame(ModBlocks.SHADESAPLING, world.method_8320(onEvil).method_26204());
        assertTrue(world.method_8320(onStone).method_26215());
        // Building an Astral sapling throws IllegalArgumentException rather than returning a
        // block.
        assertThrows(IllegalArgumentException.class, () -> EvilSaplingBlock.of(WorldEvil.ASTRAL, class_4970.class_2251.method_9637()));
    }

    @Test
    void anEbonSaplingGrowsIntoAnEbonTreeOnRandomTicksButNotUnderALowCeiling() {
        class_3218 world = TestGame.overworld();
        class_2338 open = plant(world, X + 40, ModBlocks.CORRUPT_GRASS, ModBlocks.EBONSAPLING);
        class_2338 low = plant(world, X + 50, ModBlocks.CORRUPT_GRASS, ModBlocks.EBONSAPLING);
        // Stone four blocks above the second sapling leaves only three blocks of air over it,
        // which is too low for the tree.
        world.method_8652(low.method_10086(4), class_2246.field_10340.method_9564(), 3);
        for (int i = 0; i < 200; i++) {
            for (class_2338 pos : new class_2338[] {open, low}) {
                class_2680 state = world.method_8320(pos);
                // A sapling is ticked only while it is still a sapling, because once it has grown
                // its position holds a log.
                if (state.method_27852(ModBlocks.EBONSAPLING)) {
                    state.method_26199(world, pos, world.method_8409());
                }
            }
        }
        int trunk = 0;
        // Counts logs upward from the sapling's position. The first non-log must be leaves, and
        // the trunk must be at least four tall.
        while (world.method_8320(open.method_10086(trunk)).method_27852(ModBlocks.EBONLOG)) {
            trunk++;
        }
        assertTrue(trunk >= 4, "trunk of " + trunk);
        assertSame(ModBlocks.EBONLEAVES, world.method_8320(open.method_10086(trunk)).method_26204());
        // A leaf two east and one south at the top log layer shows that the canopy spreads out and
        // does not only cap the trunk.
        assertSame(ModBlocks.EBONLEAVES, world.method_8320(open.method_10069(2, trunk - 1, 1)).method_26204());
        assertSame(ModBlocks.EBONSAPLING, world.method_8320(low).method_26204());
    }
}
