/*
 * Dresses a joined test player in a full armor set and checks the bonus it gives, either on server
 * ticks or on a hit. Each test equips the set with wear and advances the game with TestGame.tick.
 * It then reads the player's attribute values or a target's health and effects. The single target
 * field holds the last mob spawned, and leave() discards only that one, so a test that spawns two
 * must discard the first itself.
 */
package com.brinebex.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Armor set bonuses for players on the server: per-tick modifiers and regen, and effects on attack. */
class ArmorSetBonusHandlerTest {
    /**
     * Shared x for the whole file; players and mobs sit at distinct z values so the tests do not
     * meet.
     */
    private static final int X = -3000;
    private TestPlayer player;
    private class_3218 world;
    private class_1308 target;

    @BeforeEach
    void join() {
        world = TestGame.overworld();
        player = TestPlayer.join("Armored", X + 0.5, 64, 460.5);
    }

    @AfterEach
    void leave() {
        player.leave();
        if (target != null) target.method_31472();
    }

    /**
     * Each call replaces the piece in its slot, so putting an empty stack in any one slot
     * afterwards breaks the set.
     */
    private void wear(class_1792 head, class_1792 chest, class_1792 legs, class_1792 feet) {
        player.entity.method_5673(class_1304.field_6169, new class_1799(head));
        player.entity.method_5673(class_1304.field_6174, new class_1799(chest));
        player.entity.method_5673(class_1304.field_6172, new class_1799(legs));
        player.entity.method_5673(class_1304.field_6166, new class_1799(feet));
    }

    /**
     * Spawns the mob two blocks along z from the player and raises its health to 1000, so repeated
     * hits never kill it.
     */
    private class_1308 target(class_1299<? extends class_1308> type) {
        target = type.method_5883(world, class_3730.field_16461);
        // The maximum is raised before health is set, because health is capped at the current
        // maximum.
        target.method_5996(class_5134.field_23716).method_6192(1000);
        target.method_6033(1000);
        target.method_5808(X + 0.5, 64, 462.5, 0, 0);
        world.method_8649(target);
        return target;
    }

    private double attribute(net.minecraft.class_6880<net.minecraft.class_1320> attribute) {
        return player.entity.method_45325(attribute);
    }

    @Test
    void shadowSetSpeedsThePlayerWhileComplete() {
        wear(ModItems.SHADOW_HELMET, ModItems.SHADOW_CHESTPLATE, ModItems.SHADOW_LEGGINGS, ModItems.SHADOW_BOOTS);
        TestGame.tick(1);
        // One tick after the set is complete the speed attribute reads 0.115; with the boots gone
        // it is back to 0.1 a tick later.
        assertEquals(0.115, attribute(class_5134.field_23719), 1e-9);
        player.entity.method_5673(class_1304.field_6166, class_1799.field_8037);
        TestGame.tick(1);
        assertEquals(0.1, attribute(class_5134.field_23719), 1e-9);
    }

    @Test
    void crimsonSetAddsAttackDamageAndHealsEveryFiftyTicks() {
        wear(ModItems.CRIMSON_HELMET, ModItems.CRIMSON_CHESTPLATE, ModItems.CRIMSON_LEGGINGS, ModItems.CRIMSON_BOOTS);
        player.entity.method_6033(10);
        // Health 10, then 50 ticks: one heal of a single point gives 11, and the damage modifier
        // reads 3.0.
        TestGame.tick(50);
        assertEquals(3.0, attribute(class_5134.field_23721), 1e-9);
        assertEquals(11.0f, player.entity.method_6032());
        // Only once per interval, and never the same modifier twice.
        TestGame.tick(49);
        // Over 49 more ticks at most one further point is allowed, which a heal on every tick
        // would exceed.
        assertTrue(player.entity.method_6032() <= 12.0f);
        assertEquals(3.0, attribute(class_5134.field_23721), 1e-9);
    }

    @Test
    void astralSetCritsDoubleSomeHitsAndTheBonusEndsWithTheTick() {
        wear(ModItems.ASTRAL_HELMET, ModItems.ASTRAL_CHESTPLATE, ModItems.ASTRAL_LEGGINGS, ModItems.ASTRAL_BOOTS);
        target(class_1299.field_6051);
        Set<Float> damages = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            // Zeroed before each swing so the target's post-hit invulnerability does not absorb
            // the next hit.
            target.field_6008 = 0;
            float before = target.method_6032();
            player.attack(target);
            // After 40 hits the set must be exactly {1.0, 2.0}: both plain and doubled hits
            // occurred, and no other amount did.
            damages.add(before - target.method_6032());
            TestGame.tick(1);
            // Checked after every hit, so the crit bonus never outlives the tick it was applied
            // in.
            assertEquals(1.0, attribute(class_5134.field_23721), 1e-9);
        }
        assertEquals(Set.of(1.0f, 2.0f), damages);
    }

    @Test
    void titanHeartSetInfectsWhatThePlayerHitsExceptAstralMobs() {
        wear(ModItems.TITAN_HEART_HELMET, ModItems.TITAN_HEART_CHESTPLATE, ModItems.TITAN_HEART_LEGGINGS,
                ModItems.TITAN_HEART_BOOTS);
        class_1309 zombie = target(class_1299.field_6051);
        player.attack(zombie);
        class_1293 infection = zombie.method_6112(ModEffects.ASTRAL_INFECTION);
        assertNotNull(infection);
        // One hit gives 120 ticks of infection.
        assertEquals(120, infection.method_5584());
        // Discarded by hand because target() below overwrites the field that leave() cleans up.
        zombie.method_31472();

        class_1309 slime = target(ModEntities.ASTRAL_SLIME);
        player.attack(slime);
        assertFalse(slime.method_6059(ModEffects.ASTRAL_INFECTION));
    }
}
