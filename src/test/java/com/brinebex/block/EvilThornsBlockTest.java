/*
 * Tests evil thorns in the live overworld. Spawned mobs stand in thorns for one server tick,
 * thorns are random-ticked directly through the local helper, and placements with flag 3 give
 * thorns the neighbour updates that make them check their support. A zombie loses one point and
 * breaks its corruption thorn while a corrupt slime leaves its thorn whole; a young crimson thorn
 * grows an age-1 piece above it while an age-8 one grows nothing; and thorns fall on stone but
 * hold on ebonsand, on another thorn and beside a thorn.
 */
package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/**
 * Evil thorns: a living entity that walks into them takes one point of damage and breaks them,
 * unless it is an evil mob; they grow up (or sideways) on random ticks, each piece one age
 * older, up to age 8; they need evil or dirt-like ground, a thorn below or a thorn beside.
 */
class EvilThornsBlockTest {
    /**
     * Column x 3600 keeps these thorns apart from the other block tests.
     */
    private static final int X = 3600;

    private static <T extends class_1308> T spawn(class_3218 world, class_1299<T> type, class_2338 at) {
        T mob = type.method_5883(world, class_3730.field_16471);
        // Persistent: it stays with no player near.
        mob.method_5971();
        // The mob is centred on the block, so it stands inside the thorn at that position.
        mob.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, 0, 0);
        world.method_8649(mob);
        return mob;
    }

    @Test
    void anEntityWalkingInIsHurtAndBreaksThemButEvilMobsAreSpared() {
        class_3218 world = TestGame.overworld();
        class_2338 thorn = new class_2338(X, 64, 0);
        // Six blocks apart, each mob touches only its own thorn.
        class_2338 spared = new class_2338(X + 6, 64, 0);
        world.method_8652(thorn, ModBlocks.CORRUPTION_THORNS.method_9564(), 3);
        world.method_8652(spared, ModBlocks.CORRUPTION_THORNS.method_9564(), 3);
        class_1309 zombie = spawn(world, class_1299.field_6051, thorn);
        class_1309 slime = spawn(world, ModEntities.CORRUPT_SLIME, spared);
        // The slime's health is read before the tick, so the check compares it with itself rather
        // than with a maximum.
        float slimeHealth = slime.method_6032();
        try {
            TestGame.tick(1);
            // Exactly one point off full health; more damage than that fails the test.
            assertEquals(zombie.method_6063() - 1.0f, zombie.method_6032());
            assertTrue(world.method_8320(thorn).method_26215(), "the thorn broke");
            assertEquals(slimeHealth, slime.method_6032());
            assertSame(ModBlocks.CORRUPTION_THORNS, world.method_8320(spared).method_26204());
        } finally {
            // Discarded in finally, so a failed assertion leaves no mob in the shared world.
            zombie.method_31472();
            slime.method_31472();
        }
    }

    @Test
    void theyGrowOneAgeOlderPerPieceUpToEight() {
        class_3218 world = TestGame.overworld();
        class_2338 young = new class_2338(X + 20, 64, 0);
        class_2338 old = new class_2338(X + 30, 64, 0);
        world.method_8652(young, ModBlocks.CRIMSON_THORNS.method_9564(), 3);
        // Setting AGE straight to 8 tests the growth limit without growing up to it.
        world.method_8652(old, ModBlocks.CRIMSON_THORNS.method_9564().method_11657(EvilThornsBlock.AGE, 8), 3);
        // With 300 ticks each, the young thorn all but surely grows upward at least once, even
        // though growth may also go sideways.
        for (int i = 0; i < 300; i++) {
            tick(world, young);
            tick(world, old);
        }
        class_2680 above = world.method_8320(young.method_10084());
        assertSame(ModBlocks.CRIMSON_THORNS, above.method_26204());
        // The new piece is one age older than its parent: the freshly placed thorn below gives age
        // 1 above.
        assertEquals(1, above.method_11654(EvilThornsBlock.AGE));
        // After growing, the lower piece must have its UP connection set to the new piece.
        assertTrue(world.method_8320(young).method_11654(EvilThornsBlock.UP), "joined to the piece above");
        assertTrue(world.method_8320(old.method_10084()).method_26215(), "age 8 grows no more");
    }

    @Test
    void theyStandOnlyOnEvilOrDirtGroundOrOnThorns() {
        class_3218 world = TestGame.overworld();
        class_2338 onStone = new class_2338(X + 40, 64, 0);
        class_2338 onEvil = new class_2338(X + 44, 64, 0);
        world.method_8652(onStone.method_10074(), class_2246.field_10340.method_9564(), 3);
        world.method_8652(onEvil.method_10074(), ModBlocks.EBONSAND.method_9564(), 3);
        world.method_8652(onStone, ModBlocks.CORRUPTION_THORNS.method_9564(), 3);
        world.method_8652(onEvil, ModBlocks.CORRUPTION_THORNS.method_9564(), 3);
        // A second piece on top, and a branch in the air beside it.
        world.method_8652(onEvil.method_10084(), ModBlocks.CORRUPTION_THORNS.method_9564(), 3);
        // This branch has air below it; it holds only by the thorn piece beside it at (0, 1, 0).
        world.method_8652(onEvil.method_10069(1, 1, 0), ModBlocks.CORRUPTION_THORNS.method_9564(), 3);
        // Neighbour updates: something placed next to each.
        world.method_8652(onStone.method_10069(0, 0, 1), class_2246.field_10340.method_9564(), 3);
        world.method_8652(onEvil.method_10069(0, 0, 1), class_2246.field_10340.method_9564(), 3);
        world.method_8652(onEvil.method_10069(1, 1, 1), class_2246.field_10340.method_9564(), 3);
        // The stones placed south of each thorn gave neighbour updates, so every thorn has
        // re-checked its support: the one on stone broke, while the one on ebonsand and the branch
        // held.
        assertTrue(world.method_8320(onStone).method_26215(), "no hold on stone");
        assertSame(ModBlocks.CORRUPTION_THORNS, world.method_8320(onEvil).method_26204());
        assertSame(ModBlocks.CORRUPTION_THORNS, world.method_8320(onEvil.method_10069(1, 1, 0)).method_26204());
    }

    /**
     * Runs one random tick on whatever state is at the position, using the world's random.
     */
    private static void tick(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        state.method_26199(world, pos, world.method_8409());
    }
}
