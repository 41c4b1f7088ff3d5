package com.brinebex.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.block.CursedFireBlock;
import com.brinebex.recipe.EnchantedBookRecipe;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7924;

import org.junit.jupiter.api.AfterEach;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Cursed fire from fights: a Cursed Aspect melee hit (AttackEntityCallback) burns the victim and
 * sets cursed fire at its feet; an arrow tagged brinebex_cursed_flame burns what it brushes
 * against and leaves cursed fire where it comes to rest (ProjectileCursedFlameHandler), and a
 * Cursed Flames bow's arrows get that tag (the enchantment's projectile_spawned function); cursed
 * fire burns what stands in it.
 */
class CursedFlameHandlersTest {
    private static final int X = -3000;
    private static final String TAG = "brinebex_cursed_flame";
    private TestPlayer player;
    private class_3218 world;
    private class_1642 zombie;

    @AfterEach
    void cleanUp() {
        if (player != null) player.leave();
        zombie.method_31472();
    }

    private class_1642 zombieAt(double x, int z) {
        world = TestGame.overworld();
        zombie = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        // Persistent: it stays with no player near.
        zombie.method_5971();
        zombie.method_5996(class_5134.field_23716).method_6192(1000);
        zombie.method_6033(1000);
        zombie.method_5808(x, 64, z + 0.5, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    private class_1799 cursedSword(int level) {
        class_1799 sword = new class_1799(ModItems.ASTRAL_HAMAXE);
        var enchantment = TestGame.server().method_30611().method_30530(class_7924.field_41265)
                .method_46747(EnchantedBookRecipe.CURSED_ASPECT);
        class_1890.method_57531(sword, builder -> builder.method_57547(enchantment, level));
        return sword;
    }

    private boolean cursedFireAt(class_2338 pos) {
        return world.method_8320(pos).method_26204() == ModBlocks.CURSED_FIRE;
    }

    @Test
    void aCursedAspectHitBurnsTheVictimAndSetsFireAtItsFeet() {
        zombieAt(X + 0.5, 400);
        player = TestPlayer.join("Cursed", X + 0.5, 64, 398.5);
        player.hold(cursedSword(2));
        float health = zombie.method_6032();
        player.attack(zombie);
        assertTrue(zombie.method_6032() < health);
        assertTrue(zombie.method_5809());
        assertTrue(cursedFireAt(new class_2338(X, 64, 400)));
        // Level 2 burns for 12 seconds (the fire block put out, so it cannot rekindle the zombie).
        world.method_8652(new class_2338(X, 64, 400), net.minecraft.class_2246.field_10124.method_9564(), 3);
        TestGame.tick(230);
        assertTrue(zombie.method_5809());
        TestGame.tick(20);
        assertFalse(zombie.method_5809());
    }

    @Test
    void noCursedFireWithoutTheEnchantmentOrOnAVictimAlreadyBurning() {
        zombieAt(X + 0.5, 404);
        player = TestPlayer.join("Cursed", X + 0.5, 64, 402.5);
        player.hold(new class_1799(ModItems.ASTRAL_HAMAXE));
        player.attack(zombie);
        assertFalse(zombie.method_5809());
        assertFalse(cursedFireAt(new class_2338(X, 64, 404)));
        zombie.method_5639(1);
        player.hold(cursedSword(1));
        zombie.field_6008 = 0;
        player.attack(zombie);
        assertFalse(cursedFireAt(new class_2338(X, 64, 404)));
        // The short burn was not renewed.
        TestGame.tick(25);
        assertFalse(zombie.method_5809());
    }

    private class_1297 tagged(class_1297 entity) {
        entity.method_5780(TAG);
        world.method_8649(entity);
        return entity;
    }

    private class_1665 arrow(double x, double y, double z, double vx, double vy, double vz) {
        class_1665 arrow = class_1299.field_6122.method_5883(world, class_3730.field_16461);
        arrow.method_5808(x, y, z, 0, 0);
        arrow.method_18800(vx, vy, vz);
        return arrow;
    }

    @Test
    void aFlamingArrowIgnitesWhatItPassesAndLeavesFireWhereItRests() {
        // Held still: a first wandering step would take it off the arrow's line.
        zombieAt(X + 0.5, 410).method_5996(class_5134.field_23719).method_6192(0);
        // Flies past the zombie's side, close enough to brush it.
        tagged(arrow(X + 1.2, 64.5, 409.5, 0, 0.05, 1.0));
        class_1665 landing = (class_1665) tagged(arrow(X + 6.5, 66, 410.5, 0, -0.5, 0));
        TestGame.tick(1);
        assertTrue(zombie.method_5809());
        TestGame.tick(6);
        assertTrue(landing.method_31481());
        assertTrue(cursedFireAt(new class_2338(X + 6, 64, 410)));
    }

    @Test
    void onlyTaggedArrowsLeaveFireAndBurningTargetsAreNotRekindled() {
        zombieAt(X + 0.5, 420);
        zombie.method_5639(1);
        tagged(arrow(X + 1.2, 64.5, 419.5, 0, 0.05, 1.0));
        class_1665 plain = arrow(X + 6.5, 66, 420.5, 0, -0.5, 0);
        world.method_8649(plain);
        class_1297 item = tagged(new class_1542(world, X + 8.5, 64, 420.5, new class_1799(ModItems.VILE_POWDER)));
        TestGame.tick(25);
        assertFalse(zombie.method_5809());
        assertFalse(plain.method_31481());
        assertFalse(cursedFireAt(new class_2338(X + 6, 64, 420)));
        assertFalse(cursedFireAt(new class_2338(X + 8, 64, 420)));
        assertSame(false, item.method_31481());
        plain.method_31472();
        item.method_31472();
    }

    /** From (X + 0.5, 64, z + 0.5) the player draws the held bow for 5 ticks and lets go just past a zombie; the arrow, a tick on. */
    private class_1667 shootPastAZombie(int z) {
        player.entity.method_5808(X + 0.5, 64, z + 0.5, 0, 0);
        player.use();
        TestGame.tick(5);
        zombieAt(X + 1.225, z).method_5996(class_5134.field_23719).method_6192(0);
        player.release();
        TestGame.tick(1);
        List<? extends class_1667> arrows = world.method_18198(class_1299.field_6122, arrow -> arrow.method_24921() == player.entity);
        return arrows.get(arrows.size() - 1);
    }

    @Test
    void aCursedFlamesBowShootsFlamingArrowsAndAPlainBowDoesNot() {
        world = TestGame.overworld();
        player = TestPlayer.join("Archer", X + 0.5, 64, 430.5);
        player.entity.method_31548().method_5447(0, new class_1799(class_1802.field_8107, 2));
        class_1799 bow = player.hold(new class_1799(class_1802.field_8102));
        class_1667 plain = shootPastAZombie(430);
        assertFalse(zombie.method_5809());
        zombie.method_31472();
        var enchantment = TestGame.server().method_30611().method_30530(class_7924.field_41265)
                .method_46747(EnchantedBookRecipe.CURSED_FLAMES);
        class_1890.method_57531(bow, builder -> builder.method_57547(enchantment, 1));
        class_1667 flaming = shootPastAZombie(440);
        assertTrue(zombie.method_5809());
        // The arrow leaves from inside its shooter, who is not set on fire.
        assertFalse(player.entity.method_5809());
        TestGame.tick(15);
        assertTrue(flaming.method_31481() && cursedFireAt(flaming.method_24515()));
        assertFalse(plain.method_31481() || cursedFireAt(plain.method_24515()));
        assertTrue(player.entity.method_31548().method_5438(0).method_7960());
        plain.method_31472();
        // Put out, so that it cannot rekindle the next test's zombie wandering by.
        world.method_8652(flaming.method_24515(), class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void aZombieStandingInCursedFireBurnsAndLosesHealthUntilItsFireRunsOut() {
        zombieAt(X + 0.5, 450);
        class_2338 pos = new class_2338(X, 64, 450);
        world.method_8652(pos, ModBlocks.CURSED_FIRE.method_9564(), 3);
        TestGame.tick(1);
        assertTrue(zombie.method_5809());
        assertEquals(1000 - CursedFireBlock.DAMAGE, zombie.method_6032());
        // Out of the fire it burns for 8 seconds, a point a second (the first lost to its hurt time).
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        TestGame.tick(170);
        assertFalse(zombie.method_5809());
        assertEquals(1000 - CursedFireBlock.DAMAGE - 7, zombie.method_6032());
    }
}
