/*
 * Drives the Astrum Aureus boss at x -9000, z 160 with server players placed at chosen distances.
 * The first test keeps a player 100 blocks off, then brings it to 12 blocks and watches for any
 * action no sooner than ATTACK_INTERVAL. The second checks the phase-two message after half its
 * health is dealt as damage, and that a vulnerable bystander is only hurt on the last of
 * DEATH_TICKS after a fatal blow. cleanUp removes the boss, its Aureus Spawns and projectiles and
 * the player, then ticks once so the removals take effect.
 */
package com.brinebex.entity.boss;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Astrum Aureus: dormant without prey, an attack every interval, phase two at half health, the death blast. */
class AstrumAureusTest {
    private static final int X = -9000;
    private static final int Z = 160;
    /**
     * Every test must assign it, because cleanUp discards it unconditionally.
     */
    private class_3222 player;

    private class_3218 world() {
        return TestGame.overworld();
    }

    private class_3222 player(String name, double x, boolean invulnerable) {
        class_3222 p = class_3222.create(TestGame.server(), world(), name, x, 64, Z + 0.5);
        // An invulnerable player can serve as prey without dying to the boss's attacks.
        p.method_5684(invulnerable);
        world().method_8649(p);
        return p;
    }

    private AstrumAureusEntity aureusAt(int x) {
        AstrumAureusEntity aureus = ModEntities.ASTRUM_AUREUS.method_5883(world(), class_3730.field_16471);
        aureus.method_5808(x + 0.5, 64, Z + 0.5, 0, 0);
        world().method_8649(aureus);
        return aureus;
    }

    @AfterEach
    void cleanUp() {
        world().method_18198(ModEntities.ASTRUM_AUREUS, e -> true).forEach(class_1297::method_31472);
        world().method_18198(ModEntities.AUREUS_SPAWN, e -> true).forEach(class_1297::method_31472);
        world().method_18198(ModEntities.ASTRAL_PROJECTILE, e -> true).forEach(class_1297::method_31472);
        player.method_31472();
        TestGame.tick(1);
    }

    @Test
    void dormantWithoutPreyThenAttacksOnceItsIntervalRunsOut() {
        // A hundred blocks away, too far to wake the boss.
        player = player("Aureus", X + 100.5, true);
        AstrumAureusEntity aureus = aureusAt(X);
        TestGame.tick(5);
        assertTrue(aureus.isPoweredDown(), "dormant with no prey in range");

        // Twelve blocks away brings it within range.
        player.method_5808(X + 12.5, 64, Z + 0.5, 0, 0);
        class_243 start = aureus.method_19538();
        boolean acted = false;
        // Allows the interval plus 30 ticks and stops at the first tick an action is seen.
        for (int t = 0; t < AstrumAureusEntity.ATTACK_INTERVAL + 30 && !acted; t++) {
            TestGame.tick(1);
            // Any one sign counts: a projectile owned by this boss, a live Aureus Spawn, or the
            // boss moved more than 2 blocks from its start.
            acted = !world().method_18198(ModEntities.ASTRAL_PROJECTILE, p -> p.method_24921() == aureus).isEmpty()
                    || !world().method_18198(ModEntities.AUREUS_SPAWN, class_1297::method_5805).isEmpty()
                    || aureus.method_19538().method_1022(start) > 2.0;
            // Two ticks before the interval ends nothing may have happened yet, though the boss is
            // already awake.
            if (t == AstrumAureusEntity.ATTACK_INTERVAL - 2) {
                assertFalse(acted, "no attack before the interval");
                assertFalse(aureus.isPoweredDown(), "it glows while charging its attack");
            }
        }
        assertTrue(acted, "a volley, minions, a dash or a leap");
    }

    @Test
    void halfHealthStartsPhaseTwoAndDeathEndsInABlast() {
        player = player("AureusPhase", X + 200 + 10.5, true);
        class_3222 bystander = player("AureusBystander", X + 200 + 4.5, false);
        AstrumAureusEntity aureus = aureusAt(X + 200);
        // Exactly half of MAX_HEALTH, dealt as a player attack.
        aureus.method_64397(world(), world().method_48963().method_48802(player), AstrumAureusEntity.MAX_HEALTH / 2);
        TestGame.tick(1);
        assertTrue(player.getReceivedMessages().stream().map(class_2561::getString)
                .anyMatch(m -> m.equals("Astrum Aureus enters its second phase!")));

        // A blow far past its health; the boss is expected to remain for the death sequence rather
        // than vanish at once.
        aureus.method_64397(world(), world().method_48963().method_48802(player), 100_000f);
        // Placed 4 blocks from the boss right before its health is read.
        bystander.method_5808(X + 200 + 4.5, 64, Z + 0.5, 0, 0);
        float before = bystander.method_6032();
        // One tick short of DEATH_TICKS the boss is still there and the bystander unhurt; the next
        // tick removes it and hurts the bystander.
        TestGame.tick(AstrumAureusEntity.DEATH_TICKS - 1);
        assertFalse(aureus.method_31481());
        assertTrue(bystander.method_6032() == before, "no blast before the end");
        TestGame.tick(1);
        assertTrue(aureus.method_31481());
        assertTrue(bystander.method_6032() < before, "the blast hurts those near");
        bystander.method_31472();
    }
}
