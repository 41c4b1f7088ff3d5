/*
 * Rolls vanilla loot tables from the running server many times with a loot context that carries
 * only an origin, and counts how often each item appears, to check the pools the mod adds. Every
 * count goes through one helper, which also checks each stack's size range, and rates are compared
 * with an expected chance, allowing a third of slack. Two tests change shared world state first.
 * The dungeon test swaps in a fresh saved evil state and restores the old one in a finally block.
 * The fishing test paints chunk biomes and then rolls at origins inside them.
 */
package com.brinebex.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModItems;
import com.brinebex.world.EvilBiomeManager;
import com.brinebex.world.EvilWorldState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_181;
import net.minecraft.class_1923;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_243;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_39;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * Job (b): BrineBex.registerLootInjection adds its pools to the vanilla tables the server builds at start;
 * the tables are rolled with a loot context as the game does, checking what drops under which conditions.
 */
class LootInjectionTest {
    /**
     * Rolls per table. With 2000, a 3% chance expects 60 drops, and counts from 41 to 79 pass.
     */
    private static final int ROLLS = 2000;

    /** Count of each item over {@code ROLLS} rolls of the table at {@code origin}; also checks each stack's size. */
    private static Map<class_1792, Integer> roll(class_5321<class_52> key, class_243 origin, int minCount, int maxCount) {
        // Rolls against the shared overworld.
        return roll(TestGame.overworld(), key, origin, minCount, maxCount);
    }

    private static Map<class_1792, Integer> roll(class_3218 world, class_5321<class_52> key, class_243 origin, int minCount, int maxCount) {
        // Fetches the table from the server's registries, where the injected pools already sit
        // beside the vanilla ones.
        class_52 table = world.method_8503().method_58576().method_58295(key);
        // The random is seeded from the hashes of the key and the origin. The origin is the only
        // parameter, and the fishing test relies on it for its biome and depth checks.
        class_47 context = new class_47(world, class_5819.method_43049(key.hashCode() + (long) origin.hashCode()),
                Map.of(class_181.field_24424, origin));
        Map<class_1792, Integer> counts = new HashMap<>();
        for (int i = 0; i < ROLLS; i++) {
            table.method_320(context, stack -> {
                // Fails on the first stack whose size falls outside minCount to maxCount.
                assertTrue(stack.method_7947() >= minCount && stack.method_7947() <= maxCount, stack.method_7947() + " of " + key);
                // Counts stacks, not items: a stack of 5 seeds adds 1.
                counts.merge(stack.method_7909(), 1, Integer::sum);
            });
        }
        return counts;
    }

    private static class_5321<class_52> table(String path) {
        // Builds a loot table key from a path in the default minecraft namespace.
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path));
    }

    private static class_1792 seedsOf(WorldEvil evil) {
        // Any evil other than the Corruption maps to the crimson seeds.
        return evil == WorldEvil.CORRUPTION ? ModItems.CORRUPT_SEEDS : ModItems.CRIMSON_SEEDS;
    }

    private static WorldEvil worldEvil() {
        // The overworld's seed decides which of the two evils this world has.
        return WorldEvil.forSeed(TestGame.overworld().method_8412());
    }

    private static WorldEvil otherEvil() {
        return worldEvil() == WorldEvil.CORRUPTION ? WorldEvil.CRIMSON : WorldEvil.CORRUPTION;
    }

    /** Roughly p of ROLLS (within a third of the expectation). */
    private static void assertRate(double p, Integer count, String what) {
        // For p = 0.20 the expectation is 400, so counts from 267 to 533 pass. A null count,
        // meaning the item never dropped, fails.
        double expected = p * ROLLS;
        assertTrue(count != null && Math.abs(count - expected) < expected / 3, what + ": " + count + " of " + ROLLS);
    }

    @Test
    void netherFortressChestsHoldTheSeedsOfTheWorldSeedsEvil() {
        // Seed 0 gives a Corruption world, seed 1 a Crimson one; each server builds its tables with the mod loaded.
        TestGame.server();
        // Seed 0 must give only corrupt seeds and seed 1 only crimson ones, each in about a fifth
        // of the rolls.
        for (long seed : new long[] {0, 1}) {
            class_3218 world = new MinecraftServer(class_2170.class_5364.field_25420, seed).method_30002();
            Map<class_1792, Integer> drops = roll(world, class_39.field_615, new class_243(1000, 40, 0), 1, 64);
            // Exactly one item kind may appear across all the rolls.
            assertEquals(1, drops.size(), drops.toString());
            assertRate(0.20, drops.get(seed == 0 ? ModItems.CORRUPT_SEEDS : ModItems.CRIMSON_SEEDS), "seeds of seed " + seed);
        }
    }

    @Test
    void vaultAndBastionSeedsDropInAnyWorld() {
        Map<class_1792, Integer> vault = roll(table("chests/trial_chambers/reward_ominous"), new class_243(1000, 40, 0), 1, 16);
        assertEquals(1, vault.size(), vault.toString());
        assertRate(0.35, vault.get(ModItems.HALLOWED_SEEDS), "hallowed seeds");
        // Each of the four bastion tables must give astral seeds in about 3% of rolls: 60
        // expected, 41 to 79 accepted.
        for (class_5321<class_52> bastion : new class_5321[] {class_39.field_24046, class_39.field_24047, class_39.field_24048, class_39.field_24049}) {
            Map<class_1792, Integer> drops = roll(bastion, new class_243(1000, 40, 0), 1, 4);
            assertEquals(1, drops.size(), bastion + ": " + drops);
            assertRate(0.03, drops.get(ModItems.ASTRAL_SEEDS), bastion.toString());
        }
    }

    @Test
    void dungeonChestsHoldTheOtherEvilsSeedsOnlyAfterTheSecretBoss() {
        class_26 states = TestGame.overworld().method_17983();
        EvilWorldState saved = EvilWorldState.get(TestGame.overworld());
        try {
            // With a fresh state the secret boss is not yet defeated, and the dungeon table yields
            // nothing at all across the rolls.
            states.method_123("brinebex_evil", new EvilWorldState());
            assertEquals(Map.of(), roll(class_39.field_356, new class_243(1000, 40, 0), 2, 8));
            // get now returns the state just put in, so marking it changes the next roll.
            EvilWorldState.get(TestGame.overworld()).markSecretEvilBossDefeated();
            Map<class_1792, Integer> drops = roll(class_39.field_356, new class_243(1000, 40, 0), 2, 8);
            assertEquals(1, drops.size(), drops.toString());
            assertRate(0.33, drops.get(seedsOf(otherEvil())), "other evil's seeds");
        } finally {
            // Puts the original state back even when an assertion fails, so other tests see the
            // world as before.
            states.method_123("brinebex_evil", saved);
        }
    }

    @Test
    void evilFishBiteOnlyInTheirBiome() {
        class_3218 world = TestGame.overworld();
        // Chunk (62, 0) covers x 992 to 1007 and z 0 to 15, and chunk (62, 1) covers z 16 to 31.
        // The origins at x 1000 with z 8 or z 24 fall inside them, while z 40 lies outside both.
        EvilBiomeManager.paintChunkBiome(world, new class_1923(62, 0), WorldEvil.CORRUPTION);
        EvilBiomeManager.paintChunkBiome(world, new class_1923(62, 1), WorldEvil.HALLOW);
        class_5321<class_52> fish = class_39.field_795;

        Map<class_1792, Integer> corruption = roll(fish, new class_243(1000, 62, 8), 1, 1);
        assertEquals(2, corruption.size(), corruption.toString());
        // One pool at 12%; the rare fish has weight 1 of 5.
        assertRate(0.12 * 0.8, corruption.get(ModItems.EBONKOI), "ebonkoi");
        assertRate(0.12 * 0.2, corruption.get(ModItems.PURPLE_CLUBBERFISH), "purple clubberfish");

        // Hallow surface: prismite only; deep in the hallow the chaos fish joins it, on its own roll.
        Map<class_1792, Integer> hallowSurface = roll(fish, new class_243(1000, 62, 24), 1, 1);
        assertEquals(1, hallowSurface.size(), hallowSurface.toString());
        assertRate(0.12, hallowSurface.get(ModItems.PRISMITE), "prismite");
        // The same chunk at y 30 instead of 62 adds the chaos fish on its own 12% roll, so both
        // fish come in near 240.
        Map<class_1792, Integer> hallowDeep = roll(fish, new class_243(1000, 30, 24), 1, 1);
        assertEquals(2, hallowDeep.size(), hallowDeep.toString());
        assertRate(0.12, hallowDeep.get(ModItems.CHAOS_FISH), "chaos fish");
        assertRate(0.12, hallowDeep.get(ModItems.PRISMITE), "prismite underground");

        // Outside the evil biomes nothing is added to the catch.
        assertEquals(Map.of(), roll(fish, new class_243(1000, 62, 40), 1, 1));
    }
}
