/*
 * Drives the Queen Slime boss in the shared test world. queenWithPlayer places a queen with a
 * player 20 blocks to her east, hit deals damage from that player, and minionsNear counts the live
 * minions of the three MINIONS types around her. Each test stands at its own x offset from X (0,
 * 150 and 300), apart from the others. cleanUp removes queens, minions and the player, then ticks
 * once so the removals take effect before the next test.
 */
package com.brinebex.entity.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Queen Slime: hopping and shrinking in phase one, a minion per hit, flight at half health, the burst at death. */
class QueenSlimeTest {
    private static final int X = -9000;
    private static final int Z = 80;
    /**
     * Every type counted as a minion and swept away in cleanUp; a minion of any other type would
     * be neither counted nor removed.
     */
    private static final List<class_1299<?>> MINIONS =
            List.of(ModEntities.CRYSTAL_SLIME, ModEntities.BOUNCY_SLIME, ModEntities.HEAVENLY_SLIME);
    /**
     * Set by queenWithPlayer, which every test calls first, so cleanUp has a player to remove.
     */
    private class_3222 player;

    private class_3218 world() {
        return TestGame.overworld();
    }

    private QueenSlimeEntity queenWithPlayer(int x, String name) {
        player = class_3222.create(TestGame.server(), world(), name, x + 20.5, 64, Z + 0.5);
        player.method_5684(true);
        world().method_8649(player);
        QueenSlimeEntity queen = ModEntities.QUEEN_SLIME.method_5883(world(), class_3730.field_16471);
        queen.method_5808(x + 0.5, 64, Z + 0.5, 0, 0);
        world().method_8649(queen);
        return queen;
    }

    private void hit(QueenSlimeEntity queen, float amount) {
        // Reset to zero before every hit; the minion test deals its fourteen hits one after
        // another with no tick between them.
        queen.field_6008 = 0;
        queen.method_64397(world(), world().method_48963().method_48802(player), amount);
    }

    private int minionsNear(QueenSlimeEntity queen) {
        class_238 area = queen.method_5829().method_1014(24);
        // Runs one world query per minion type and sums the results; only minions that pass the
        // live check count, so removed ones drop out of the tally at once.
        return MINIONS.stream().mapToInt(type -> world().method_8333(null, area,
                e -> e.method_5864() == type && e.method_5805()).size()).sum();
    }

    @AfterEach
    void cleanUp() {
        world().method_18198(ModEntities.QUEEN_SLIME, e -> true).forEach(class_1297::method_31472);
        MINIONS.forEach(type -> world().method_18198(type, e -> true).forEach(class_1297::method_31472));
        player.method_31472();
        TestGame.tick(1);
    }

    @Test
    void theQueenHopsTowardHerPreyAndShrinksAsSheIsHurt() {
        QueenSlimeEntity queen = queenWithPlayer(X, "Queen");
        TestGame.tick(60);
        assertTrue(queen.method_23317() > X + 3, "she hopped toward the player: " + queen.method_19538());
        assertEquals(QueenSlimeEntity.BULK_MAX, queen.getBulk(), 1.0e-4);

        // A quarter of her maximum health taken in one hit must leave her bulk at exactly 2.3, and
        // the attribute read next at the same 2.3.
        hit(queen, QueenSlimeEntity.MAX_HEALTH / 4);
        TestGame.tick(1);
        assertEquals(2.3f, queen.getBulk(), 1.0e-4);
        assertEquals(2.3, queen.method_45325(class_5134.field_47760), 1.0e-4);
    }

    @Test
    void eachHitSheSurvivesCallsOneMinionUpToTwelveAndTheKillingBlowNone() {
        QueenSlimeEntity queen = queenWithPlayer(X + 150, "QueenMinions");
        for (int i = 1; i <= 14; i++) {
            hit(queen, 10f);
            // Hit i expects min(i, MAX_MINIONS) minions; once i passes the cap, further hits add
            // none, so hits 13 and 14 leave the count where hit 12 put it.
            assertEquals(Math.min(i, QueenSlimeEntity.MAX_MINIONS), minionsNear(queen), "after hit " + i);
        }
        // Dead minions free their slots at once.
        MINIONS.forEach(type -> world().method_18198(type, e -> true).forEach(class_1297::method_31472));
        hit(queen, 10f);
        assertEquals(1, minionsNear(queen));
        // The killing blow must add no minion, so the single one called by the hit before stays
        // the only one.
        hit(queen, 10_000f);
        assertEquals(1, minionsNear(queen));
    }

    @Test
    void atHalfHealthSheFliesAndAtDeathBurstsIntoSlimes() {
        QueenSlimeEntity queen = queenWithPlayer(X + 300, "QueenPhase");
        hit(queen, QueenSlimeEntity.MAX_HEALTH / 2);
        // Minions called by the half-health hit are removed so the death-burst count below starts
        // from zero.
        MINIONS.forEach(type -> world().method_18198(type, e -> true).forEach(class_1297::method_31472));
        TestGame.tick(1);
        assertEquals(2, queen.getPhase());
        assertTrue(queen.method_5740(), "no gravity in phase two");
        assertEquals(QueenSlimeEntity.BULK_MIN, queen.getBulk(), 1.0e-4);
        assertTrue(player.getReceivedMessages().stream().map(class_2561::getString).anyMatch(m -> m.contains("Queen")));

        hit(queen, 10_000f);
        // Two ticks short of DEATH_TICKS she is still present and has released nothing; the last
        // two ticks finish the death and release twenty slimes together.
        TestGame.tick(QueenSlimeEntity.DEATH_TICKS - 2);
        assertTrue(queen.method_5805() || !queen.method_31481(), "still dying");
        assertEquals(0, minionsNear(queen));
        TestGame.tick(2);
        assertTrue(queen.method_31481());
        assertEquals(20, minionsNear(queen));
    }
}
