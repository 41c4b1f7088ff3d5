/*
 * Throws items as a test player and lets the world tick so the projectiles land, then checks which
 * blocks near the impact changed and how much of the held stack is left. Players stand at block
 * centres on z values ten apart, so the conversions of one test stay clear of the others. Most
 * tests look straight down, so the throw lands on the grass just below. The before-each hook only
 * fetches the world. Each test must join its own player, because the after-each hook calls leave
 * on that field.
 */
package com.brinebex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.entity.projectile.EvilWaterEntity;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Items thrown by a player's right-click in the air (interactItem → use): the powders burst where
 * they land, the evil waters splash, regal gel hurts what it strikes.
 */
class ThrownItemsTest {
    private static final int X = -3000;
    private TestPlayer player;
    private class_3218 world;

    @BeforeEach
    void join() {
        world = TestGame.overworld();
    }

    @AfterEach
    void leave() {
        player.leave();
    }

    /** A player standing at the block's centre above the ground at (X, z), looking straight down. */
    private void standAt(int z) {
        player = TestPlayer.join("Thrower", X + 0.5, 64, z + 0.5);
        // A pitch of 90 degrees looks straight down, so the projectile strikes the block at y 63
        // under the player.
        player.entity.method_36457(90.0f);
    }

    private class_2248 block(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    @Test
    void thrownVilePowderConvertsAroundWhereItLands() {
        standAt(60);
        class_1799 powder = player.hold(new class_1799(ModItems.VILE_POWDER, 2));
        assertSame(class_1269.field_5812, player.use());
        assertEquals(1, powder.method_7947());
        // Ten ticks give the powder time to fall onto the grass and burst before any block is
        // read.
        TestGame.tick(10);
        // A 5×5×5 cube around the struck grass block.
        assertSame(ModBlocks.CORRUPT_GRASS, block(X, 63, 60));
        // Offsets of ±2 on x and z reach the cube's outer edge, and y 61, two below the struck
        // block, reaches its bottom layer, where dirt becomes ebondirt instead of corrupt grass.
        assertSame(ModBlocks.CORRUPT_GRASS, block(X + 2, 63, 58));
        assertSame(ModBlocks.CORRUPT_GRASS, block(X - 2, 63, 62));
        assertSame(ModBlocks.EBONDIRT, block(X, 61, 60));
    }

    @Test
    void thrownPurificationPowderCleansEveryEvilAroundWhereItLands() {
        standAt(70);
        world.method_8652(new class_2338(X + 1, 63, 70), ModBlocks.CRIMSON_GRASS.method_9564(), 3);
        world.method_8652(new class_2338(X - 2, 63, 72), ModBlocks.CORRUPT_GRASS.method_9564(), 3);
        // Three different evils sit inside the burst: crimson and corrupt grass on the surface and
        // hallow dirt under the struck block. Each must return to plain grass or dirt.
        world.method_8652(new class_2338(X, 62, 70), ModBlocks.PEARLDIRT.method_9564(), 3);
        player.hold(new class_1799(ModItems.PURIFICATION_POWDER, 1));
        assertSame(class_1269.field_5812, player.use());
        TestGame.tick(10);
        assertSame(class_2246.field_10219, block(X + 1, 63, 70));
        assertSame(class_2246.field_10219, block(X - 2, 63, 72));
        assertSame(class_2246.field_10566, block(X, 62, 70));
    }

    @Test
    void thrownHolyWaterConvertsACubeOfThreeAroundWhereItBreaks() {
        standAt(80);
        class_1799 water = player.hold(new class_1799(ModItems.HOLY_WATER, 2));
        assertSame(class_1269.field_5812, player.use());
        assertEquals(1, water.method_7947());
        TestGame.tick(10);
        // Around the break at (X, 80), the corners at ±3 on x and z and the dirt two blocks down
        // mark the edge of the converted cube.
        assertSame(ModBlocks.HALLOWED_GRASS, block(X + 3, 63, 83));
        assertSame(ModBlocks.HALLOWED_GRASS, block(X - 3, 63, 77));
        assertSame(ModBlocks.PEARLDIRT, block(X, 61, 80));
    }

    @Test
    void aFlaskSavedWithABadKindStillSplashesAsAnEvil() {
        player = TestPlayer.join("Thrower", X + 0.5, 64, 90.5);
        class_1299<EvilWaterEntity> type = ModEntities.EVIL_WATER;
        // This flask is built only to get a valid saved tag. The kind byte is then rewritten and
        // loaded into a fresh entity, so the load path has to cope with the out-of-range value.
        EvilWaterEntity saved = type.method_5883(world, class_3730.field_16461);
        saved.method_5808(X + 0.5, 66, 90.5, 0, 0);
        class_2487 nbt = saved.method_5647(new class_2487());
        // −1 wraps onto the last evil, the Astral.
        nbt.method_10567("Kind", (byte) -1);
        EvilWaterEntity loaded = type.method_5883(world, class_3730.field_16461);
        loaded.method_5651(nbt);
        // Moving down at half a block per tick from y 66, it reaches the grass at y 63 well within
        // the ten ticks.
        loaded.method_18800(0, -0.5, 0);
        world.method_8649(loaded);
        TestGame.tick(10);
        assertTrue(loaded.method_31481());
        assertSame(ModBlocks.ASTRAL_GRASS, block(X, 63, 90));
    }

    @Test
    void regalGelHurtsTheMobItStrikes() {
        player = TestPlayer.join("Thrower", X + 0.5, 64, 100.5);
        class_1642 zombie = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        // Three blocks ahead of the player along z, in the path of the throw made from the joined
        // player's default facing.
        zombie.method_5808(X + 0.5, 64, 103.5, 0, 0);
        // Held still: a first wandering step could take it out of the gel's line.
        zombie.method_5996(class_5134.field_23719).method_6192(0);
        world.method_8649(zombie);
        class_1799 gel = player.hold(new class_1799(ModItems.REGAL_GEL, 2));
        assertSame(class_1269.field_5812, player.use());
        assertEquals(1, gel.method_7947());
        TestGame.tick(6);
        // Only a drop below full health is checked, not an amount; the message reports the health
        // that was reached.
        assertTrue(zombie.method_6032() < zombie.method_6063(), "health " + zombie.method_6032());
        // Removed here because the after-each hook removes only the player.
        zombie.method_31472();
    }
}
