/*
 * Checks that the Floaty Gross can be spawned and whom it targets, at x -3000. One test spawns it
 * through a player using a spawn egg, the other spawns it beside a Face Monster and a zombie with
 * no player near. In both, targetOf ticks the world until the mob picks a target. spawn gives each
 * mob 1000 health and records it in spawned, and cleanUp discards everything recorded there after
 * each test; mobs found in the world rather than spawned are added by hand.
 */
package com.brinebex.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.entity.mob.FloatyGrossEntity;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Floaty Gross: it can be spawned, and it hunts with the evil targeting goals. */
class FloatyGrossEntityTest {
    private static final int X = -3000;
    private final List<class_1297> spawned = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        spawned.forEach(class_1297::method_31472);
    }

    private <T extends class_1308> T spawn(class_1299<T> type, double x, double y, double z) {
        class_3218 world = TestGame.overworld();
        T mob = type.method_5883(world, class_3730.field_16461);
        // Persistent: it stays with no player near.
        mob.method_5971();
        // At 1000 health no mob dies in a fight while the test waits on targeting.
        mob.method_5996(class_5134.field_23716).method_6192(1000);
        mob.method_6033(1000);
        mob.method_5808(x, y, z, 0, 0);
        world.method_8649(mob);
        spawned.add(mob);
        return mob;
    }

    /** Ticks until the mob has a target (at most 300 ticks) and returns it. */
    private class_1297 targetOf(class_1308 mob) {
        // Stops at the first tick with a target, or after 300 ticks, when null is returned.
        for (int i = 0; i < 300 && mob.method_5968() == null; i++) {
            TestGame.tick(1);
        }
        return mob.method_5968();
    }

    @Test
    void aSpawnEggBringsOneThatHuntsThePlayer() {
        TestPlayer player = TestPlayer.join("Prey", X + 0.5, 64, 860.5);
        try {
            // Raised to 1000 so the player survives being hunted.
            player.entity.method_5996(class_5134.field_23716).method_6192(1000);
            player.entity.method_6033(1000);
            // Two eggs, so using one leaves a count of 1 that can be checked.
            class_1799 egg = player.hold(new class_1799(ModItems.FLOATY_GROSS_SPAWN_EGG, 2));
            // Used on the top face of the block under (X, 64, 866); success means the egg was
            // used.
            assertSame(class_1269.field_5812, player.useOn(new class_2338(X, 63, 866), class_2350.field_11036));
            assertEquals(1, egg.method_7947());
            // Searches one block around the spot above the clicked block for the new mob.
            List<FloatyGrossEntity> floaties = TestGame.overworld().method_8390(FloatyGrossEntity.class,
                    new class_238(new class_2338(X, 64, 866)).method_1014(1), e -> true);
            assertEquals(1, floaties.size());
            FloatyGrossEntity floaty = floaties.get(0);
            // Recorded so cleanUp removes it.
            spawned.add(floaty);
            assertTrue(floaty.method_5805());
            assertEquals(floaty.method_6063(), floaty.method_6032());
            assertSame(player.entity, targetOf(floaty));
        } finally {
            player.leave();
        }
    }

    @Test
    void withNoPlayerItHuntsOrdinaryMobsButNotItsOwnEvil() {
        FloatyGrossEntity floaty = spawn(ModEntities.FLOATY_GROSS, X + 0.5, 66, 900.5);
        // Three blocks from the Floaty Gross, against ten for the zombie.
        class_1308 kin = spawn(ModEntities.FACE_MONSTER, X + 3.5, 64, 900.5);
        class_1308 zombie = spawn(class_1299.field_6051, X + 10.5, 64, 900.5);
        // The Face Monster is nearer, but it is the Crimson's own.
        assertSame(zombie, targetOf(floaty));
        assertTrue(kin.method_5805());
    }
}
