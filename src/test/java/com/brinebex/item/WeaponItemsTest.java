/*
 * Attacks a zombie target with each weapon held by a test player and measures the damage, effects
 * and entities that result. Each test gets a fresh player and a target two blocks ahead with 1000
 * maximum and current health, so no hit kills it and damage can be read as a health difference.
 * The after-each hook removes both. The hit helper clears the target's hurt time before each
 * attack, so repeated hits in one test each land in full.
 */
package com.brinebex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.entity.RiftEntity;
import com.brinebex.entity.projectile.StickyBombEntity;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModItems;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Melee weapons hit through the player's attack (AttackEntityCallback, then the attack with the
 * item's bonus damage, postHit and postDamageEntity): astral hamaxe, sticky bomb swords, blood
 * butcherer, lights bane.
 */
class WeaponItemsTest {
    private static final int X = -3000;
    private static final int Z = 140;
    private TestPlayer player;
    private class_1642 target;
    private class_3218 world;

    @BeforeEach
    void join() {
        world = TestGame.overworld();
        player = TestPlayer.join("Fighter", X + 0.5, 64, Z + 0.5);
        target = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        // The maximum is raised first so that the 1000 health set next is not clamped to the old
        // maximum.
        target.method_5996(class_5134.field_23716).method_6192(1000);
        target.method_6033(1000);
        target.method_5808(X + 0.5, 64, Z + 2.5, 0, 0);
        world.method_8649(target);
    }

    @AfterEach
    void leave() {
        player.leave();
        target.method_31472();
    }

    /** Damage one attack deals to the target, with its hurt time over. */
    private float hit() {
        // Without this reset, a second hit inside the invulnerability window after the first would
        // deal reduced or no damage.
        target.field_6008 = 0;
        float before = target.method_6032();
        player.attack(target);
        return before - target.method_6032();
    }

    @Test
    void hamaxeSmashDamageGrowsWithTheFallAndEndsTheFall() {
        player.hold(new class_1799(ModItems.ASTRAL_HAMAXE));
        // With a five-block fall the smash gives 1 + 12 + 2 × (5 − 3) = 17.
        player.entity.field_6017 = 5.0f;
        // 1 attack damage + 12 for the first 3 blocks + 2 per block up to 8.
        assertEquals(17.0f, hit(), 1e-4);
        // The smash zeroes the fall distance, so the same fall cannot power a second smash.
        assertEquals(0.0f, player.entity.field_6017);
    }

    @Test
    void hamaxeSmashNeedsMoreThanOneAndAHalfBlocksAndFlattensPastEight() {
        player.hold(new class_1799(ModItems.ASTRAL_HAMAXE));
        player.entity.field_6017 = 1.5f;
        // At exactly 1.5 there is no smash: only the 1 attack damage lands, and the fall distance
        // is left unchanged.
        assertEquals(1.0f, hit(), 1e-4);
        assertEquals(1.5f, player.entity.field_6017);
        player.entity.field_6017 = 2.0f;
        // At 2 blocks, 1 + 4 × 2 = 9, since the first three blocks are worth 4 each. At 10 blocks,
        // 1 + 12 + 2 × 5 for blocks four to eight + 1 × 2 past eight = 25.
        assertEquals(9.0f, hit(), 1e-4);
        player.entity.field_6017 = 10.0f;
        assertEquals(25.0f, hit(), 1e-4);
    }

    @Test
    void stickyBombSwordsBurnOrPoisonOnHitAndThrowABombOnUse() {
        player.hold(new class_1799(ModItems.VEIN_BURSTER));
        hit();
        assertTrue(target.method_5809());
        assertNull(target.method_6112(class_1294.field_5899));
        // Switching swords against the same target: this hit must add poison that lasts 140 ticks.
        player.hold(new class_1799(ModItems.PERFECT_DARK));
        hit();
        class_1293 poison = target.method_6112(class_1294.field_5899);
        assertNotNull(poison);
        assertEquals(140, poison.method_5584());

        // Use throws a sticky bomb. Bombs are counted by owner, so any other bombs in the world do
        // not change the count.
        assertSame(class_1269.field_5812, player.use());
        assertEquals(1, bombs().size());
        // Cooling down for 12 ticks: a second throw is refused.
        player.use();
        assertEquals(1, bombs().size());
        // Once the 12 ticks have passed the cooldown is over and a second throw succeeds.
        TestGame.tick(12);
        assertSame(class_1269.field_5812, player.use());
        bombs().forEach(StickyBombEntity::method_31472);
    }

    private List<StickyBombEntity> bombs() {
        // Matches bombs owned by this player inside a box grown by 40 blocks in every direction
        // around the player's block.
        return world.method_8390(StickyBombEntity.class, new class_238(player.entity.method_24515()).method_1014(40),
                bomb -> bomb.method_24921() == player.entity);
    }

    @Test
    void bloodButchererStacksBleedingUpToLevelTenAndRestartsIt() {
        player.hold(new class_1799(ModItems.BLOOD_BUTCHERER));
        // Eleven hits, 11 ticks apart. The reported amplifier is hit − 1 until it caps at 9, which
        // is level ten counting from zero, so hit 11 still shows 9. The duration is back at 80
        // after every hit even though time has passed.
        for (int i = 1; i <= 11; i++) {
            hit();
            class_1293 bleeding = target.method_6112(ModEffects.BLEEDING);
            assertEquals(Math.min(i - 1, 9), bleeding.method_5578(), "hit " + i);
            assertEquals(80, bleeding.method_5584(), "hit " + i);
            TestGame.tick(11);
        }
    }

    @Test
    void lightsBaneOpensARiftWhereTheTargetStands() {
        player.hold(new class_1799(ModItems.LIGHTS_BANE));
        // A yaw of 30 degrees, which the rift must copy.
        player.entity.method_36456(30.0f);
        hit();
        List<RiftEntity> rifts = world.method_8390(RiftEntity.class, target.method_5829(), rift -> true);
        assertEquals(1, rifts.size());
        RiftEntity rift = rifts.get(0);
        assertEquals(target.method_19538(), rift.method_19538());
        assertEquals(30.0f, rift.method_36454());
        rift.method_31472();
        // The target survives the hit with its 1000 health; only the rift is removed here.
        assertFalse(target.method_31481());
    }
}
