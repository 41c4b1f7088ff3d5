package com.brinebex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The hallowed hoe replants what a player breaks with it (tryBreakBlock → postMine) from a drop lying near. */
class HallowedHoeItemTest {
    private static final int X = -3000;
    private TestPlayer player;
    private class_3218 world;

    @BeforeEach
    void join() {
        world = TestGame.overworld();
        player = TestPlayer.join("Farmer", X + 0.5, 64, 150.5);
        player.hold(new class_1799(ModItems.HALLOWED_HOE));
    }

    @AfterEach
    void leave() {
        player.leave();
    }

    /** A vile mushroom at (X, 64, z) on the given ground, with a drop of the stack lying beside it. */
    private class_1542 plant(int z, net.minecraft.class_2248 ground, class_1799 dropped) {
        world.method_8652(new class_2338(X, 63, z), ground.method_9564(), 3);
        world.method_8652(new class_2338(X, 64, z), ModBlocks.VILE_MUSHROOM.method_9564(), 3);
        class_1542 drop = new class_1542(world, X + 1.5, 64, z + 0.5, dropped);
        world.method_8649(drop);
        return drop;
    }

    @Test
    void breakingAPlantReplantsItFromADropNearby() {
        class_1542 drop = plant(160, ModBlocks.CORRUPT_GRASS, new class_1799(ModBlocks.VILE_MUSHROOM, 2));
        assertTrue(player.breakBlock(new class_2338(X, 64, 160)));
        assertSame(ModBlocks.VILE_MUSHROOM, world.method_8320(new class_2338(X, 64, 160)).method_26204());
        assertEquals(1, drop.method_6983().method_7947());
    }

    @Test
    void noReplantWithoutAMatchingDropOrFooting() {
        // A drop of something else is not spent and nothing is replanted.
        class_1542 other = plant(164, ModBlocks.CORRUPT_GRASS, new class_1799(ModItems.VILE_POWDER));
        player.breakBlock(new class_2338(X, 64, 164));
        assertTrue(world.method_8320(new class_2338(X, 64, 164)).method_26215());
        assertEquals(1, other.method_6983().method_7947());
        // On ground the plant cannot stand on, the matching drop is kept.
        class_1542 kept = plant(168, net.minecraft.class_2246.field_10503, new class_1799(ModBlocks.VILE_MUSHROOM, 1));
        player.breakBlock(new class_2338(X, 64, 168));
        assertTrue(world.method_8320(new class_2338(X, 64, 168)).method_26215());
        assertFalse(kept.method_31481());
        // The last seed of a drop is spent and the emptied drop goes away.
        class_1542 last = plant(172, ModBlocks.CORRUPT_GRASS, new class_1799(ModBlocks.VILE_MUSHROOM, 1));
        player.breakBlock(new class_2338(X, 64, 172));
        assertSame(ModBlocks.VILE_MUSHROOM, world.method_8320(new class_2338(X, 64, 172)).method_26204());
        assertTrue(last.method_31481());
        other.method_31472();
        kept.method_31472();
    }
}
