package com.brinebex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.boss.DeusRitual;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Items used on a block by a player's right-click (interactBlock → useOnBlock): evil seeds, the
 * sprinkled powders, the cursed flame charge and the titan heart.
 */
class BlockUseItemsTest {
    private static final int X = -3000;
    private TestPlayer player;
    private class_3218 world;

    @BeforeEach
    void join() {
        world = TestGame.overworld();
        player = TestPlayer.join("Blocks", X, 64, -40);
    }

    @AfterEach
    void leave() {
        player.leave();
    }

    private class_2248 block(class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    private class_1269 useOnTop(class_2338 pos) {
        return player.useOn(pos, class_2350.field_11036);
    }

    @Test
    void seedsConvertTheClickedBlockAndOneBlockDiagonallyBelow() {
        class_2338 grass = new class_2338(X, 63, 0);
        class_1799 seeds = player.hold(new class_1799(ModItems.CORRUPT_SEEDS, 3));
        assertSame(class_1269.field_5812, useOnTop(grass));
        assertSame(ModBlocks.CORRUPT_GRASS, block(grass));
        int rooted = 0;
        for (class_2338 corner : corners(grass)) {
            if (block(corner) == ModBlocks.EBONDIRT) rooted++;
        }
        assertEquals(1, rooted);
        assertEquals(2, seeds.method_7947());
    }

    private static class_2338[] corners(class_2338 origin) {
        return new class_2338[] {origin.method_10069(1, -1, 1), origin.method_10069(1, -1, -1),
                origin.method_10069(-1, -1, 1), origin.method_10069(-1, -1, -1)};
    }

    @Test
    void seedsRefuseUnconvertibleBlocksTryEveryCornerAndCostNothingInCreative() {
        class_1799 seeds = player.hold(new class_1799(ModItems.CRIMSON_SEEDS, 5));
        // Bedrock and the evil's own grass have no conversion: the use passes and costs nothing.
        class_2338 bedrock = new class_2338(X, 63, 6);
        world.method_8652(bedrock, class_2246.field_9987.method_9564(), 3);
        assertSame(class_1269.field_5811, useOnTop(bedrock));
        world.method_8652(bedrock, ModBlocks.CRIMSON_GRASS.method_9564(), 3);
        assertSame(class_1269.field_5811, useOnTop(bedrock));
        assertEquals(5, seeds.method_7947());
        // Only one corner below can root: whichever corner the random start picks, that one is found.
        for (int i = 0; i < 4; i++) {
            class_2338 grass = new class_2338(X + 4 * i, 63, 10);
            class_2338[] corners = corners(grass);
            for (class_2338 corner : corners) world.method_8652(corner, class_2246.field_10124.method_9564(), 3);
            world.method_8652(corners[i], class_2246.field_10566.method_9564(), 3);
            assertSame(class_1269.field_5812, useOnTop(grass));
            assertSame(ModBlocks.CRIMDIRT, block(corners[i]), "corner " + i);
        }
        assertEquals(1, seeds.method_7947());
        player.entity.method_31549().field_7477 = true;
        assertSame(class_1269.field_5812, useOnTop(new class_2338(X, 63, 14)));
        assertEquals(1, seeds.method_7947());
    }

    @Test
    void powdersPassOnABlockSoTheRightClickThrowsThem() {
        class_2338 grass = new class_2338(X, 63, 20);
        class_1799 vile = player.hold(new class_1799(ModItems.VILE_POWDER, 2));
        // The block use passes, so the client goes on to the item use: the throw.
        assertSame(class_1269.field_5811, useOnTop(grass));
        assertSame(class_2246.field_10219, block(grass));
        assertSame(class_1269.field_5812, player.use());
        assertEquals(1, vile.method_7947());
    }

    @Test
    void cursedFlameChargeSetsFireOnTheClickedFace() {
        class_1799 charges = player.hold(new class_1799(ModItems.CURSED_FLAME_CHARGE, 3));
        class_2338 grass = new class_2338(X, 63, 30);
        assertSame(class_1269.field_5812, useOnTop(grass));
        assertSame(ModBlocks.CURSED_FIRE, block(grass.method_10084()));
        assertEquals(2, charges.method_7947());
    }

    @Test
    void cursedFlameChargeNeedsRoomAndFooting() {
        class_1799 charges = player.hold(new class_1799(ModItems.CURSED_FLAME_CHARGE, 3));
        // The side of a grass block faces more grass: no room.
        class_2338 grass = new class_2338(X, 63, 34);
        assertSame(class_1269.field_5811, player.useOn(grass, class_2350.field_11034));
        // The side of a floating block faces air over air: no footing.
        class_2338 floating = new class_2338(X, 67, 34);
        world.method_8652(floating, class_2246.field_10340.method_9564(), 3);
        assertSame(class_1269.field_5811, player.useOn(floating, class_2350.field_11034));
        assertTrue(world.method_8320(floating.method_10078()).method_26215());
        // The side of a block standing on the ground faces air over grass: fire.
        class_2338 standing = new class_2338(X, 64, 36);
        world.method_8652(standing, class_2246.field_10340.method_9564(), 3);
        assertSame(class_1269.field_5812, player.useOn(standing, class_2350.field_11034));
        assertSame(ModBlocks.CURSED_FIRE, block(standing.method_10078()));
        assertEquals(2, charges.method_7947());
    }
}
