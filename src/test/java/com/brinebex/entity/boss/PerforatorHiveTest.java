/*
 * Tests the Perforator Hive boss at x -9000, z 200 with an invulnerable player under it: the hive
 * starts 6 blocks over and 8 up. The first test counts geysers and falling ichor on the tick each
 * appears and checks the hive stays above the player. The second drives its health past quarter
 * marks with exact blows, checks the Small, Medium and Large perforator worms it sends, measures
 * the 30% of damage one worm negates, and checks that worms and segments die with the hive. Evil
 * state is saved and restored around each test, and the hive's projectile types are cleared
 * afterwards.
 */
package com.brinebex.entity.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.registry.ModEntities;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Perforator Hive: hovering volleys, a perforator worm at each quarter of its health, their shield, and cleanup at death. */
class PerforatorHiveTest {
    private static final int X = -9000;
    private static final int Z = 200;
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
        world().method_18198(ModEntities.PERFORATOR_HIVE, e -> true).forEach(class_1297::method_31472);
        for (class_1299<?> type : List.of(ModEntities.BLOOD_GEYSER, ModEntities.FALLING_ICHOR, ModEntities.ICHOR_BLOB,
                ModEntities.ICHOR_SPLATTER)) {
            world().method_18198(type, e -> true).forEach(class_1297::method_31472);
        }
        player.method_31472();
        restoreState.run();
        TestGame.tick(1);
    }

    private PerforatorHiveEntity hiveWithPlayer(int x, String name) {
        player = class_3222.create(TestGame.server(), world(), name, x + 0.5, 64, Z + 0.5);
        player.method_5684(true);
        world().method_8649(player);
        PerforatorHiveEntity hive = ModEntities.PERFORATOR_HIVE.method_5883(world(), class_3730.field_16471);
        hive.method_5808(x + 6.5, 72, Z + 0.5, 0, 0);
        world().method_8649(hive);
        return hive;
    }

    private List<WormHeadEntity> wormsOf(PerforatorHiveEntity hive) {
        // Worm heads within 200 blocks whose hive owner is this hive.
        return world().method_8390(WormHeadEntity.class, hive.method_5829().method_1014(200),
                h -> h.method_5805() && hive.method_5667().equals(h.getHiveOwner()));
    }

    private void hit(PerforatorHiveEntity hive, float amount) {
        // Zeroed so blows in consecutive calls all land.
        hive.field_6008 = 0;
        hive.method_64397(world(), world().method_48963().method_48802(player), amount);
    }

    @Test
    void theHiveHoversOverItsPreyAndThrowsVolleys() {
        PerforatorHiveEntity hive = hiveWithPlayer(X, "Hive");
        int shots = 0;
        for (int t = 0; t < 40; t++) {
            TestGame.tick(1);
            // A field_6012 of 0 picks out projectiles spawned this tick, so each shot is counted
            // once across the loop.
            shots += world().method_18198(ModEntities.BLOOD_GEYSER, p -> p.method_24921() == hive && p.field_6012 == 0).size()
                    + world().method_18198(ModEntities.FALLING_ICHOR, p -> p.method_24921() == hive && p.field_6012 == 0).size();
        }
        assertTrue(shots >= 7, "a volley of geysers or falling ichor, saw " + shots);
        // More than 2 blocks above the player.
        assertTrue(hive.method_23318() > player.method_23318() + 2, "it holds station above its prey");
    }

    @Test
    void aWormComesAtEachQuarterShieldsTheHiveAndDiesWithIt() {
        PerforatorHiveEntity hive = hiveWithPlayer(X + 200, "HiveWorms");
        // A quarter of max health takes it to 75%, the first mark.
        hit(hive, PerforatorHiveEntity.MAX_HEALTH * 0.25f);
        TestGame.tick(1);
        List<WormHeadEntity> worms = wormsOf(hive);
        assertEquals(1, worms.size());
        assertEquals(ModEntities.SMALL_PERFORATOR_HEAD, worms.get(0).method_5864());

        float before = hive.method_6032();
        hit(hive, 100f);
        // With one worm alive, a 100 blow takes 70: 30% is negated.
        assertEquals(70f, before - hive.method_6032(), 1.0e-3, "one worm negates 30%");

        // One blow past both the half and the quarter: both worms come in the same tick.
        hit(hive, (hive.method_6032() - PerforatorHiveEntity.MAX_HEALTH * 0.2f) / 0.7f);
        TestGame.tick(1);
        // All three kinds must be alive at once.
        assertEquals(Set.of(ModEntities.SMALL_PERFORATOR_HEAD, ModEntities.MEDIUM_PERFORATOR_HEAD,
                ModEntities.LARGE_PERFORATOR_HEAD), wormsOf(hive).stream().map(WormHeadEntity::method_5864)
                .collect(Collectors.toSet()));

        // A fatal blow; worms and segments must be gone before any further tick.
        hit(hive, 100_000f);
        assertTrue(wormsOf(hive).isEmpty());
        assertTrue(world().method_8390(WormSegmentEntity.class, hive.method_5829().method_1014(200),
                WormSegmentEntity::method_5805).isEmpty(), "their bodies too");
    }
}
