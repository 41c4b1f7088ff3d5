/*
 * Checks BossBarWatcher through real server ticks. A Queen Slime's bar reaches a player 10 blocks
 * away but not one 150 blocks away. It leaves the near player when that player moves to 120
 * blocks, returns when the player moves back, and is gone as soon as the queen dies. The second
 * test summons the Eater of Worlds, breaks one Shadow Orb and fires the server-stopped event, then
 * checks that the bar lost its viewer and that the orb count started over. Both tests discard the
 * players and bosses they made.
 */
package com.brinebex.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/** BossBarWatcher: boss bars go to living players near the boss and are dropped on its death and at server stop. */
class BossBarWatcherTest {
    private static final int X = -9800;

    private class_3218 world() {
        return TestGame.overworld();
    }

    /**
     * Creates a player at the given x, at y 64 and z 0.5, and adds it to the overworld so the
     * watcher can find it.
     */
    private class_3222 player(String name, double x) {
        class_3222 player = class_3222.create(TestGame.server(), world(), name, x, 64, 0.5);
        world().method_8649(player);
        return player;
    }

    @Test
    void aBossBarReachesOnlyNearbyLivingPlayersAndIsDroppedOnDeath() {
        class_3222 near = player("BarNear", X + 10.5);
        class_3222 far = player("BarFar", X + 150.5);
        QueenSlimeEntity queen = ModEntities.QUEEN_SLIME.method_5883(world(), class_3730.field_16471);
        queen.method_5808(X + 0.5, 64, 0.5, 0, 0);
        world().method_8649(queen);
        // Bars are checked only after a tick has run.
        TestGame.tick(1);
        assertEquals(1, near.getBossBars().size());
        assertTrue(far.getBossBars().isEmpty());

        // Walking out of range takes the bar away on the next tick.
        near.method_5808(X + 120.5, 64, 0.5, 0, 0);
        TestGame.tick(1);
        assertTrue(near.getBossBars().isEmpty());
        near.method_5808(X + 10.5, 64, 0.5, 0, 0);
        TestGame.tick(1);
        assertEquals(1, near.getBossBars().size());

        // The damage far exceeds the queen's health, so she dies at once, and the near player has
        // no bar even before another tick.
        queen.method_64397(world(), world().method_48963().method_48802(near), 100_000f);
        assertTrue(near.getBossBars().isEmpty());
        // Four more ticks show that the dead queen adds no bar back while her body remains.
        TestGame.tick(4);
        assertTrue(near.getBossBars().isEmpty(), "a dead boss pushes no more");
        near.method_31472();
        far.method_31472();
        // Waits out DEATH_TICKS, then discards every entity of the three slime types so none
        // remain for later tests.
        TestGame.tick(QueenSlimeEntity.DEATH_TICKS);
        for (class_1299<?> slime : List.of(ModEntities.CRYSTAL_SLIME, ModEntities.BOUNCY_SLIME, ModEntities.HEAVENLY_SLIME)) {
            world().method_18198(slime, e -> true).forEach(class_1297::method_31472);
        }
    }

    @Test
    void serverStopDropsWormBarsAndResetsSummonCounters() {
        class_3222 player = player("BarStop", X + 60.5);
        // The worm is summoned at y 80 above the player at X+60.5, and one tick later the player
        // has exactly one bar.
        BossSummons.summonEaterOfWorlds(world(), new class_243(X + 60.5, 80, 0.5));
        TestGame.tick(1);
        assertEquals(1, player.getBossBars().size());

        // One orb broken, then the server stops: the bar loses its viewers and the count starts over.
        class_2338 orb = new class_2338(X + 64, 64, 4);
        // Breaking one orb before the stop moves the count to 1.
        world().method_8652(orb, ModBlocks.SHADOW_ORB.method_9564(), 3);
        player.field_13974.method_14266(orb);
        // Invokes the stop listeners directly, so the handlers run while the test server keeps
        // going.
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(TestGame.server());
        assertTrue(player.getBossBars().isEmpty());
        // Had the count not restarted, these two breaks would reach the third omen; the last two
        // messages are the first and second omens instead.
        for (int i = 0; i < 2; i++) {
            world().method_8652(orb, ModBlocks.SHADOW_ORB.method_9564(), 3);
            player.field_13974.method_14266(orb);
        }
        List<String> said = player.getReceivedMessages().stream().map(class_2561::getString).toList();
        assertEquals("§5A horrible chill goes down your spine...", said.get(said.size() - 2));
        assertEquals("§5Screams echo around you...", said.get(said.size() - 1));

        // Discards the head, body and tail segments so no worm remains for later tests.
        for (class_1299<?> type : List.of(ModEntities.EATER_OF_WORLDS_HEAD, ModEntities.EATER_OF_WORLDS_BODY,
                ModEntities.EATER_OF_WORLDS_TAIL)) {
            world().method_18198(type, e -> true).forEach(class_1297::method_31472);
        }
        player.method_31472();
        TestGame.tick(1);
    }
}
