package com.brinebex.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModEntities;
import com.brinebex.world.EvilBiomeManager;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1335;
import net.minecraft.class_1923;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Ordinary mobs caught in a Corruption, Crimson or Astral biome drop their target and head for
 * the nearest loaded spot outside it, on the world's flee pulse; an evil's own mobs stay.
 */
class MobFleeHandlerTest {
    private static final int X = -3000;
    private TestPlayer player;
    private class_3218 world;
    private final java.util.List<class_1308> mobs = new java.util.ArrayList<>();

    @BeforeEach
    void setUp() {
        world = TestGame.overworld();
        // Far enough that no mob here targets the player, near enough to keep the chunks loaded.
        player = TestPlayer.join("Loader", X + 0.5, 64, 700.5);
    }

    @AfterEach
    void cleanUp() {
        player.leave();
        mobs.forEach(class_1308::method_31472);
    }

    private class_1308 spawn(class_1299<? extends class_1308> type, double x, double y, double z) {
        class_1308 mob = type.method_5883(world, class_3730.field_16461);
        mob.method_5808(x, y, z, 0, 0);
        world.method_8649(mob);
        mobs.add(mob);
        return mob;
    }

    /** Runs whole ticks up to and including the next tick whose world time is 10 mod 20. */
    private void tickThroughPulse() {
        do {
            TestGame.tick(1);
        } while (world.method_8510() % MobFleeHandler.PULSE_INTERVAL != MobFleeHandler.PULSE_INTERVAL / 2);
    }

    @Test
    void aZombieInTheCorruptionDropsItsTargetAndHeadsOut() {
        EvilBiomeManager.paintChunkBiome(world, new class_1923(X >> 4, 600 >> 4), WorldEvil.CORRUPTION);
        class_1308 fleeing = spawn(class_1299.field_6051, X + 0.5, 64, 600.5);
        class_1308 outside = spawn(class_1299.field_6051, X + 0.5, 64, 640.5);
        fleeing.method_5980(outside);
        outside.method_5980(fleeing);
        tickThroughPulse();
        assertNull(fleeing.method_5968());
        assertSame(fleeing, outside.method_5968());
        // The first exit on the 24-block ring: due east, out of the painted chunk.
        fleeing.method_59922().method_43052(3);
        TestGame.tick(1);
        class_1335 move = fleeing.method_5962();
        assertEquals(X + 24.5, move.method_6236(), 1e-9);
        assertEquals(600.5, move.method_6237(), 1e-9);
        assertEquals(MobFleeHandler.FLEE_SPEED, move.method_6242(), 1e-9);
    }

    @Test
    void anEvilMobKeepsItsTargetInTheEvil() {
        EvilBiomeManager.paintChunkBiome(world, new class_1923(X >> 4, 620 >> 4), WorldEvil.CRIMSON);
        class_1308 prey = spawn(class_1299.field_6051, X + 0.5, 64, 624.5);
        class_1308 hunter = spawn(ModEntities.FLOATY_GROSS, X + 2.5, 65, 624.5);
        hunter.method_5980(prey);
        tickThroughPulse();
        assertSame(prey, hunter.method_5968());
    }
}
