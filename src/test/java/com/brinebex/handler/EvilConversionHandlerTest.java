/*
 * Checks that mobs convert into an evil counterpart in two ways: a player using seeds on a mob, or
 * the mob standing on an evil's grass for many ticks. spawn() makes persistent mobs and records
 * them. at() finds live entities of a type where a mob stood. cell() builds a walled pen one block
 * wide so the mob cannot leave its ground. cleanUp removes the recorded mobs and then every
 * non-player entity in the tests' area, because conversion creates entities the list never holds.
 * The cross-conversion test changes the active config and puts a saved copy back in a finally
 * block.
 */
package com.brinebex.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Mob conversion: seeds used on a mob (UseEntityCallback) convert it at once, and mobs standing on
 * an evil's blocks convert on the world's pulses, each only into a counterpart its
 * convertible_* tag gives under that evil.
 */
class EvilConversionHandlerTest {
    private static final int X = -3000;
    private class_3218 world;
    /**
     * Only mobs made by spawn(); their converted counterparts are not added here.
     */
    private final List<class_1297> spawned = new ArrayList<>();

    @BeforeEach
    void world() {
        world = TestGame.overworld();
    }

    @AfterEach
    void cleanUp() {
        spawned.forEach(class_1297::method_31472);
        // One box covering every test's positions, x from X-10 to X+40 and z from 740 to 800;
        // players are skipped because each test's leave() handles them.
        for (class_1297 entity : world.method_8333(null, new class_238(X - 10, 50, 740, X + 40, 80, 800), e -> !(e instanceof net.minecraft.class_1657))) {
            entity.method_31472();
        }
    }

    private <T extends class_1308> T spawn(class_1299<T> type, double x, double z) {
        T mob = type.method_5883(world, class_3730.field_16461);
        // Persistent: it stays with no player near.
        mob.method_5971();
        mob.method_5808(x, 64, z, 0, 0);
        world.method_8649(mob);
        spawned.add(mob);
        return mob;
    }

    private List<class_1297> at(class_1299<?> type, class_1297 where) {
        // Searches the old mob's box grown by half a block on each side; removed entities are
        // filtered out, so the discarded original is never counted.
        return world.method_8333(null, where.method_5829().method_1014(0.5), e -> e.method_5864() == type && !e.method_31481());
    }

    @Test
    void crimsonSeedsTurnAZombieIntoAFaceMonsterKeepingItsName() {
        TestPlayer player = TestPlayer.join("Sower", X + 0.5, 64, 740.5);
        try {
            class_1308 zombie = spawn(class_1299.field_6051, X + 0.5, 742.5);
            // A custom name set before conversion must reappear on the new mob.
            zombie.method_5665(class_2561.method_43470("Bob"));
            class_1799 seeds = player.hold(new class_1799(ModItems.CRIMSON_SEEDS, 2));
            // The seeds act: the zombie is removed, exactly one face monster appears in its place,
            // and one seed of the two is used.
            assertSame(class_1269.field_5812, player.interact(zombie));
            assertTrue(zombie.method_31481());
            List<class_1297> monsters = at(ModEntities.FACE_MONSTER, zombie);
            assertEquals(1, monsters.size());
            assertEquals("Bob", monsters.get(0).method_5797().getString());
            assertEquals(1, seeds.method_7947());
        } finally {
            player.leave();
        }
    }

    @Test
    void seedsPassOnMobsWithoutACounterpartAndOnEvilMobs() {
        TestPlayer player = TestPlayer.join("Sower", X + 0.5, 64, 750.5);
        try {
            class_1308 zombie = spawn(class_1299.field_6051, X + 0.5, 752.5);
            // Zombies are convertible humanoids, but the Corruption has no humanoid counterpart.
            class_1799 seeds = player.hold(new class_1799(ModItems.CORRUPT_SEEDS, 2));
            // field_5811 here: the seeds decline the interaction, so the zombie stays.
            assertSame(class_1269.field_5811, player.interact(zombie));
            assertFalse(zombie.method_31481());
            class_1308 monster = spawn(ModEntities.FACE_MONSTER, X + 3.5, 752.5);
            player.hold(new class_1799(ModItems.HALLOWED_SEEDS, 2));
            assertSame(class_1269.field_5811, player.interact(monster));
            assertFalse(monster.method_31481());
            // Neither declined interaction consumed a seed from the corrupt stack.
            assertEquals(2, seeds.method_7947());
        } finally {
            player.leave();
        }
    }

    /** A one-block cell of the ground block at (x, 63, z), walled in two high. */
    private void cell(int x, int z, class_2248 ground) {
        // Ground at y 63 under the mob's feet at 64; the eight neighbours are stone at y 64 and
        // 65, two high, so the mob cannot step or jump out.
        world.method_8652(new class_2338(x, 63, z), ground.method_9564(), 3);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                for (int y = 64; y <= 65; y++) {
                    world.method_8652(new class_2338(x + dx, y, z + dz), class_2246.field_10340.method_9564(), 3);
                }
            }
        }
    }

    @Test
    void standingOnEvilGroundConvertsOnlyWhereTheTagHasACounterpart() {
        cell(X, 770, ModBlocks.CRIMSON_GRASS);
        cell(X + 4, 770, ModBlocks.CORRUPT_GRASS);
        class_1308 onCrimson = spawn(class_1299.field_6051, X + 0.5, 770.5);
        class_1308 onCorruption = spawn(class_1299.field_6051, X + 4.5, 770.5);
        // A 1 in 12 roll each second: 100 seconds leave a chance of about 1 in 6000 of no conversion.
        TestGame.tick(2000);
        assertTrue(onCrimson.method_31481());
        // The zombie on crimson grass converted into a single face monster.
        assertEquals(1, at(ModEntities.FACE_MONSTER, onCrimson).size());
        // Same rolls on corrupt ground, but there is no counterpart, so this zombie stays.
        assertFalse(onCorruption.method_31481());
    }

    @Test
    void anEvilsMobConvertsOnAnotherEvilsGroundOnlyUnderCrossConversion() {
        // Copy of the active settings, reapplied in finally so later tests run with whatever the
        // config was before.
        BrineBexConfig saved = ConfigManager.active().copy();
        cell(X, 780, ModBlocks.HALLOWED_GRASS);
        class_1308 monster = spawn(ModEntities.FACE_MONSTER, X + 0.5, 780.5);
        try {
            // 1000 ticks under the saved setting: a face monster on hallowed grass must survive.
            TestGame.tick(1000);
            assertFalse(monster.method_31481(), "converted with cross-conversion off");
            BrineBexConfig cross = saved.copy();
            // Only this flag differs from the saved copy.
            cross.crossConversion = true;
            ConfigManager.apply(TestGame.server(), cross);
            TestGame.tick(2000);
            // 2000 more ticks with the flag on, after which one chaos elemental stands where the
            // monster was.
            assertEquals(1, at(ModEntities.CHAOS_ELEMENTAL, monster).size());
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }
}
