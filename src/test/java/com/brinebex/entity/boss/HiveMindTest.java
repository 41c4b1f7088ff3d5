/*
 * Exercises the Hive Mind boss at x -9000, z 240 with an invulnerable player 10 blocks off.
 * keepEvilState returns a Runnable saved before each test and run in cleanUp, after every Hive
 * Mind and every type in SPAWN has been discarded, so each test puts that state back as it found
 * it. hit zeroes the mind's field_6008 before each blow. blobsOf and near count live entities
 * within 64 blocks of the mind's box, blobs only when their owner UUID is this mind's.
 */
package com.brinebex.entity.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.entity.mob.HiveBlobEntity;
import com.brinebex.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Hive Mind: its blob swarm and health gates in phase one, phase two at 80%, and the burst of worms and fliers at death. */
class HiveMindTest {
    private static final int X = -9000;
    private static final int Z = 240;
    /**
     * Every type the mind's gates, phases and death can bring in, cleared after each test and
     * before the death burst is counted.
     */
    private static final List<class_1299<?>> SPAWN = List.of(ModEntities.HIVE_BLOB, ModEntities.DANK_CREEPER,
            ModEntities.DEVOURER_HEAD, ModEntities.DEVOURER_BODY, ModEntities.DEVOURER_TAIL,
            ModEntities.WORLD_FEEDER_HEAD, ModEntities.WORLD_FEEDER_BODY, ModEntities.WORLD_FEEDER_TAIL,
            ModEntities.EATER_OF_WORLDS_HEAD, ModEntities.EATER_OF_WORLDS_BODY, ModEntities.EATER_OF_WORLDS_TAIL,
            ModEntities.EATER_OF_SOULS, ModEntities.CORRUPTOR, ModEntities.VILE_SPIT, ModEntities.SHADE_NIMBUS,
            ModEntities.SHADE);
    private class_3222 player;
    private Runnable restoreState;

    private class_3218 world() {
        return TestGame.overworld();
    }

    @BeforeEach
    void saveState() {
        restoreState = TestGame.keepEvilState();
    }

    @AfterEach
    void cleanUp() {
        world().method_18198(ModEntities.HIVE_MIND, e -> true).forEach(class_1297::method_31472);
        SPAWN.forEach(type -> world().method_18198(type, e -> true).forEach(class_1297::method_31472));
        player.method_31472();
        restoreState.run();
        TestGame.tick(1);
    }

    private HiveMindEntity mindWithPlayer(int x, String name) {
        player = class_3222.create(TestGame.server(), world(), name, x + 10.5, 64, Z + 0.5);
        player.method_5684(true);
        world().method_8649(player);
        HiveMindEntity mind = ModEntities.HIVE_MIND.method_5883(world(), class_3730.field_16471);
        mind.method_5808(x + 0.5, 64, Z + 0.5, 0, 0);
        world().method_8649(mind);
        TestGame.tick(1);
        return mind;
    }

    private List<HiveBlobEntity> blobsOf(HiveMindEntity mind) {
        return world().method_8390(HiveBlobEntity.class, mind.method_5829().method_1014(64),
                b -> b.method_5805() && mind.method_5667().equals(b.getOwnerUuid()));
    }

    private int near(HiveMindEntity mind, class_1299<?> type) {
        class_238 area = mind.method_5829().method_1014(64);
        // Types are compared exactly, so a worm counts once through its head and not through its
        // body or tail.
        return world().method_8333(null, area, e -> e.method_5864() == type && e.method_5805()).size();
    }

    private void hit(HiveMindEntity mind, float amount) {
        // Zeroed before every blow so that two blows in a row both go through.
        mind.field_6008 = 0;
        mind.method_64397(world(), world().method_48963().method_48802(player), amount);
    }

    @Test
    void theMindRingsItselfWithBlobsAndEachGatePaysOutReinforcements() {
        HiveMindEntity mind = mindWithPlayer(X, "HiveMind");
        assertEquals(HiveMindEntity.BLOB_COUNT, blobsOf(mind).size());

        // A 6% blow, which the test expects to cross a health gate and bring either five more
        // blobs or Dank Creepers.
        hit(mind, HiveMindEntity.MAX_HEALTH * 0.06f);
        TestGame.tick(20);
        boolean moreBlobs = blobsOf(mind).size() == HiveMindEntity.BLOB_COUNT + 5;
        boolean creepers = near(mind, ModEntities.DANK_CREEPER) > 0;
        // On booleans != is exclusive or: exactly one of the two must hold.
        assertTrue(moreBlobs != creepers, "five blobs or Dank Creepers, one of the two");
    }

    @Test
    void atEightyPercentTheBlobsDieAndAtDeathItBurstsIntoWormsAndFliers() {
        HiveMindEntity mind = mindWithPlayer(X + 200, "HiveMindDeath");
        // Twenty-one percent takes it under 80% of max health.
        hit(mind, HiveMindEntity.MAX_HEALTH * 0.21f);
        TestGame.tick(1);
        assertTrue(blobsOf(mind).isEmpty());
        assertTrue(player.getReceivedMessages().stream().map(class_2561::getString)
                .anyMatch(m -> m.equals("The Hive Mind enters its second phase!")));

        hit(mind, 100_000f);
        // Clears everything spawned so far so only the death burst is counted.
        SPAWN.forEach(type -> world().method_18198(type, e -> true).forEach(class_1297::method_31472));
        // The mind stays until the last of DEATH_TICKS.
        TestGame.tick(HiveMindEntity.DEATH_TICKS - 1);
        assertFalse(mind.method_31481());
        TestGame.tick(1);
        assertTrue(mind.method_31481());
        int worms = near(mind, ModEntities.DEVOURER_HEAD) + near(mind, ModEntities.WORLD_FEEDER_HEAD);
        // Five heads of either worm kind, then nine fliers of either kind.
        assertEquals(5, worms);
        assertEquals(9, near(mind, ModEntities.EATER_OF_SOULS) + near(mind, ModEntities.CORRUPTOR));
    }
}
