/*
 * Tests the Brain of Cthulhu boss and its Eye Creepers at x -9000, z 40, each test 200 blocks from
 * the last. brainWithPlayer spawns an invulnerable player and, 8 blocks off and 4 blocks up, the
 * brain, then ticks once so the brain can ring itself with eyes. eyesOf counts live Eye Creepers
 * tied to that brain by UUID. Together the tests follow the fight in order: eyes shield the brain
 * in phase one, each slain eye costs it EYE_DAMAGE, and the last eye, or ten seconds with no eyes,
 * drops it to half health and phase two with three fake clones.
 */
package com.brinebex.entity.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Brain of Cthulhu and its Eye Creepers: the eye ring, phase one's invulnerability, the split and the clones. */
class BrainOfCthulhuTest {
    private static final int X = -9000;
    /**
     * Assigned by each test and discarded in cleanUp.
     */
    private class_3222 player;

    private class_3218 world() {
        return TestGame.overworld();
    }

    private BrainOfCthulhuEntity brainWithPlayer(int x, String name) {
        player = class_3222.create(TestGame.server(), world(), name, x + 8.5, 64, 40.5);
        player.method_5684(true);
        world().method_8649(player);
        BrainOfCthulhuEntity brain = ModEntities.BRAIN_OF_CTHULHU.method_5883(world(), class_3730.field_16471);
        brain.method_5808(x + 0.5, 68, 40.5, 0, 0);
        world().method_8649(brain);
        // The eye ring is expected to exist after this first tick.
        TestGame.tick(1);
        return brain;
    }

    private List<EyeCreeperEntity> eyesOf(BrainOfCthulhuEntity brain) {
        // Only eyes whose stored brain UUID matches, so the eyes of other brains are not counted.
        return world().method_18198(ModEntities.EYE_CREEPER,
                eye -> eye.method_5805() && brain.method_5667().equals(eye.getBrainUuid())).stream()
                .map(EyeCreeperEntity.class::cast).toList();
    }

    private class_1282 blow() {
        // Damage from a player attack by the test player.
        return world().method_48963().method_48802(player);
    }

    @AfterEach
    void cleanUp() {
        world().method_18198(ModEntities.BRAIN_OF_CTHULHU, e -> true).forEach(class_1297::method_31472);
        world().method_18198(ModEntities.EYE_CREEPER, e -> true).forEach(class_1297::method_31472);
        player.method_31472();
        TestGame.tick(1);
    }

    @Test
    void theBrainRingsItselfWithEyesAndCannotBeHurtWhileTheyLive() {
        BrainOfCthulhuEntity brain = brainWithPlayer(X, "Brain");
        assertEquals(BrainOfCthulhuEntity.EYE_COUNT, eyesOf(brain).size());
        // Damage is refused while eyes live, and health stays full.
        assertFalse(brain.method_64397(world(), blow(), 10f));
        assertEquals(BrainOfCthulhuEntity.MAX_HEALTH, brain.method_6032());
        assertEquals(1, brain.getPhase());
    }

    @Test
    void eachSlainEyeCostsTheBrainAndTheLastOneSplitsItIntoClones() {
        BrainOfCthulhuEntity brain = brainWithPlayer(X + 200, "BrainSplit");
        List<EyeCreeperEntity> eyes = eyesOf(brain);
        // Every eye but the last, each killed by a 100-point blow.
        for (int i = 0; i < eyes.size() - 1; i++) {
            eyes.get(i).method_64397(world(), blow(), 100f);
        }
        // The fixed 19 equals eyes.size() - 1 only when the ring holds 20 eyes.
        assertEquals(BrainOfCthulhuEntity.MAX_HEALTH - 19 * BrainOfCthulhuEntity.EYE_DAMAGE, brain.method_6032());
        assertEquals(1, brain.getPhase());
        eyes.get(eyes.size() - 1).method_64397(world(), blow(), 100f);
        assertEquals(2, brain.getPhase());
        // Exactly half health after the split, whatever the eyes had cost.
        assertEquals(BrainOfCthulhuEntity.MAX_HEALTH / 2, brain.method_6032());
        assertTrue(player.getReceivedMessages().stream().map(class_2561::getString)
                .anyMatch(m -> m.contains("splits open")));

        // The clones are expected one tick after the split.
        TestGame.tick(1);
        List<? extends BrainOfCthulhuEntity> clones = world().method_18198(ModEntities.BRAIN_OF_CTHULHU,
                b -> b.method_5805() && b.isFake());
        assertEquals(3, clones.size());
        // A clone vanishes on any hit and spares the brain; the brain itself can now be hurt.
        assertFalse(clones.get(0).method_64397(world(), blow(), 5f));
        assertTrue(clones.get(0).method_31481());
        assertEquals(BrainOfCthulhuEntity.MAX_HEALTH / 2, brain.method_6032());
        assertTrue(brain.method_64397(world(), blow(), 5f));
        // A killing blow on the real brain.
        brain.method_64397(world(), blow(), 1000f);
        assertTrue(clones.stream().allMatch(class_1297::method_31481), "clones go with the brain");
    }

    @Test
    void aBrainWithoutEyesForTenSecondsDropsToHalfHealthAndSplits() {
        BrainOfCthulhuEntity brain = brainWithPlayer(X + 400, "BrainStranded");
        // The eyes are discarded rather than slain, so no eye damage reaches the brain.
        eyesOf(brain).forEach(class_1297::method_31472);
        // Ten seconds are 200 ticks: after 170 the brain is still in phase one, and 50 more, 220
        // in all, pass that mark.
        TestGame.tick(170);
        assertEquals(1, brain.getPhase());
        TestGame.tick(50);
        assertEquals(2, brain.getPhase());
        assertEquals(BrainOfCthulhuEntity.MAX_HEALTH / 2, brain.method_6032());
    }

    @Test
    void anEyeTouchingItsPreyHurtsItAndAfflictsItWithOneEffect() {
        // Not invulnerable, so the eye's damage shows.
        player = class_3222.create(TestGame.server(), world(), "Eye", X + 600.5, 64, 40.5);
        world().method_8649(player);
        EyeCreeperEntity eye = ModEntities.EYE_CREEPER.method_5883(world(), class_3730.field_16471);
        eye.method_5808(X + 600.5, 64, 40.5, 0, 0);
        world().method_8649(eye);
        TestGame.tick(1);
        // From the player's usual 20 health, the first touch costs 3.
        assertEquals(17f, player.method_6032());
        assertEquals(1, player.method_6026().size(), "one effect from the pool");
    }
}
