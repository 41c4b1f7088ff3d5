/*
 * Checks the mod's status effects by spawning a zombie at x -3000, each test on its own z row,
 * adding an effect to it and letting TestGame.tick run the world so the effect acts. lossOver
 * measures the health lost over a span of ticks. The mob field holds the latest spawn so discard
 * can remove it after each test. The teleportation tests differ in whether a TestPlayer stands
 * near the mob, and the last test gives effects by having a player drink potions instead of adding
 * them directly.
 */
package com.brinebex.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModPotions;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The mod's status effects, added to a mob and run by the world ticking the mob. */
class EffectsTest {
    private static final int X = -3000;
    /**
     * Set by spawn; each test spawns at most one mob, so this is the only mob discard has to
     * remove.
     */
    private class_1642 mob;

    @AfterEach
    void discard() {
        // JUnit makes a new instance for each test, so this is null when a test never called
        // spawn, as in the potion test.
        if (mob != null) mob.method_31472();
    }

    /** A zombie with the given health standing at (X, 64, z). */
    private class_1642 spawn(int z, double health) {
        class_3218 world = TestGame.overworld();
        mob = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        // Persistent: it stays with no player near.
        mob.method_5971();
        // The attribute cap is raised before health is set, since health is clamped to it; 1000
        // keeps the damage tests from killing the zombie.
        mob.method_5996(class_5134.field_23716).method_6192(health);
        mob.method_6033((float) health);
        // Centred on the block at y 64, with yaw and pitch 0.
        mob.method_5808(X + 0.5, 64, z + 0.5, 0, 0);
        world.method_8649(mob);
        return mob;
    }

    /**
     * Positive when the mob was hurt over the span; healing would make it negative.
     */
    private float lossOver(int ticks) {
        float before = mob.method_6032();
        TestGame.tick(ticks);
        return before - mob.method_6032();
    }

    private void add(class_6880<class_1291> effect, int duration, int amplifier) {
        // The effect must be accepted, or the test fails here rather than later on a puzzling
        // health value.
        assertTrue(mob.method_6092(new class_1293(effect, duration, amplifier)));
    }

    @Test
    void astralInfectionHurtsEveryTenTicksByItsLevel() {
        spawn(300, 1000);
        add(ModEffects.ASTRAL_INFECTION, 40, 2);
        // At 40, 30, 20 and 10 ticks left: 3 each.
        assertEquals(3.0f, lossOver(1), 1e-4);
        // These nine ticks fall between the ten-tick marks, so no damage is expected.
        assertEquals(0.0f, lossOver(9), 1e-4);
        // Over these 40 ticks only the hits at 30, 20 and 10 ticks left land, 3 times 3 is 9, and
        // the effect has run out by the end.
        assertEquals(9.0f, lossOver(40), 1e-4);
        assertFalse(mob.method_6059(ModEffects.ASTRAL_INFECTION));
    }

    @Test
    void bleedingHurtsOnceASecondByItsLevel() {
        spawn(304, 1000);
        // Amplifier 4 is level 5, so each hit is 5.
        add(ModEffects.BLEEDING, 60, 4);
        assertEquals(5.0f, lossOver(1), 1e-4);
        // Nineteen quiet ticks show the hits are 20 ticks apart.
        assertEquals(0.0f, lossOver(19), 1e-4);
        // With 40 ticks left at this point, hits at 40 and 20 ticks left make 2 times 5, and the
        // 60 ticks run past the effect's end.
        assertEquals(10.0f, lossOver(60), 1e-4);
    }

    @Test
    void ichorHalvesArmorWhileItLasts() {
        spawn(308, 20);
        add(ModEffects.ICHOR, 30, 0);
        // Half of the 2 armor the zombie has once the effect is over.
        assertEquals(1.0, mob.method_45325(class_5134.field_23724), 1e-9);
        // With armor left the health cap does not apply.
        TestGame.tick(1);
        assertEquals(20.0f, mob.method_6032());
        // Thirty-one ticks in all outlast the 30-tick effect.
        TestGame.tick(30);
        assertEquals(2.0, mob.method_45325(class_5134.field_23724), 1e-9);
    }

    @Test
    void ichorOnAnUnarmoredMobCapsItsHealthAtHalf() {
        spawn(312, 20);
        // With base armor at 0 the health cap applies.
        mob.method_5996(class_5134.field_23724).method_6192(0);
        add(ModEffects.ICHOR, 20, 0);
        TestGame.tick(1);
        // Half of the 20 health it spawned with.
        assertEquals(10.0f, mob.method_6032());
    }

    @Test
    void teleportationMovesTheMobOnceIntoLoadedGroundFarAway() {
        // The player stands 0.5 blocks from the mob; the other teleportation test spawns its mob
        // with no player near.
        TestPlayer player = TestPlayer.join("Watcher", X + 0.5, 64, 320.5);
        try {
            spawn(320, 20);
            class_243 from = mob.method_19538();
            add(ModEffects.TELEPORTATION, 5, 0);
            TestGame.tick(1);
            class_243 to = mob.method_19538();
            // Horizontal distance only; the height is checked on its own.
            double distance = Math.hypot(to.field_1352 - from.field_1352, to.field_1350 - from.field_1350);
            // Any landing from 31 to 513 blocks away passes.
            assertTrue(distance >= 31 && distance <= 513, "moved " + distance);
            // It lands on ground at y 64, within 0.1.
            assertEquals(64.0, to.field_1351, 0.1);
            // The effect is gone after one move even though its 5 ticks had not run out.
            assertFalse(mob.method_6059(ModEffects.TELEPORTATION));
        } finally {
            player.leave();
        }
    }

    @Test
    void teleportationFindsNoSpotWhereNoChunkIsLoaded() {
        // Far from every player and from the chunks the evils' spread keeps loaded.
        spawn(2500, 20);
        class_243 from = mob.method_19538();
        add(ModEffects.TELEPORTATION, 5, 0);
        TestGame.tick(1);
        // Staying within 2 blocks counts as not moved.
        assertTrue(from.method_1022(mob.method_19538()) < 2, "moved to " + mob.method_19538());
        assertFalse(mob.method_6059(ModEffects.TELEPORTATION));
    }

    private static class_1799 potion(class_6880<class_1842> potion) {
        // A potion item whose potion contents component holds the given potion.
        class_1799 stack = new class_1799(class_1802.field_8574);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    @Test
    void drinkingAnIchorPotionGivesIchorAndATeleportationPotionTeleports() {
        TestPlayer player = TestPlayer.join("Drinker", X + 0.5, 64, 330.5);
        try {
            class_1799 ichor = player.hold(potion(ModPotions.ICHOR));
            player.use();
            // Thirty-two ticks give the player time to finish drinking.
            TestGame.tick(32);
            // The held stack itself is emptied once the potion is drunk.
            assertTrue(ichor.method_7960());
            // The ichor potion gives amplifier 1.
            assertEquals(1, player.entity.method_6112(ModEffects.ICHOR).method_5578());
            // Teleportation is instant: applied once as the potion is drunk, never added.
            class_243 from = player.entity.method_19538();
            player.hold(potion(ModPotions.TELEPORTATION));
            player.use();
            TestGame.tick(32);
            // Past 31 blocks, the same lower bound the zombie test accepts.
            assertTrue(from.method_1022(player.entity.method_19538()) > 31, "moved to " + player.entity.method_19538());
            assertFalse(player.entity.method_6059(ModEffects.TELEPORTATION));
        } finally {
            player.leave();
        }
    }
}
