/*
 * Tests DeusRitual through item use on blocks. Using a Titan Heart on an Astral Beacon spends the
 * heart, and after exactly DeusRitual.LENGTH ticks one Astrum Deus head appears above the beacon
 * with 80 body and tail segments. The second test checks which uses are refused: a non-beacon
 * block passes, a beacon with a running ritual refuses, and so does the beacon while Deus lives.
 * After each test, all six Deus entity types are discarded and one tick runs.
 */
package com.brinebex.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** DeusRitual: a Titan Heart used on an Astral Beacon runs the 80-tick ritual, then Astrum Deus arrives above it. */
class DeusRitualTest {
    private static final int X = -9400;

    private class_3218 world() {
        return TestGame.overworld();
    }

    /**
     * Creates a player near the beacon's x, two blocks off on z, holding count Titan Hearts in the
     * main hand.
     */
    private class_3222 holder(String name, int x, int count) {
        class_3222 player = class_3222.create(TestGame.server(), world(), name, x + 0.5, 64, 2.5);
        world().method_8649(player);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.TITAN_HEART, count));
        return player;
    }

    /**
     * Builds a hit on the top face at the block's centre and runs the block-use path, returning
     * its result for the tests to compare.
     */
    private class_1269 useOn(class_3222 player, class_2338 pos) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        return player.field_13974.method_14262(player, world(), player.method_6047(), class_1268.field_5808, hit);
    }

    /**
     * Counts live Deus heads only, and a finished ritual adds exactly one.
     */
    private List<? extends class_1297> deusHeads() {
        return world().method_18198(ModEntities.ASTRUM_DEUS_HEAD, class_1297::method_5805);
    }

    @AfterEach
    void cleanUp() {
        for (class_1299<?> type : List.of(ModEntities.ASTRUM_DEUS_HEAD, ModEntities.ASTRUM_DEUS_BODY,
                ModEntities.ASTRUM_DEUS_TAIL, ModEntities.ASTRUM_DEUS_SPLIT_HEAD, ModEntities.ASTRUM_DEUS_SPLIT_BODY,
                ModEntities.ASTRUM_DEUS_SPLIT_TAIL)) {
            world().method_18198(type, e -> true).forEach(class_1297::method_31472);
        }
        TestGame.tick(1);
    }

    @Test
    void titanHeartOnABeaconSummonsDeusAfterTheRitual() {
        class_2338 beacon = new class_2338(X, 63, 0);
        world().method_8652(beacon, ModBlocks.ASTRAL_BEACON.method_9564(), 3);
        class_3222 player = holder("Ritualist", X, 1);

        // The first use succeeds and spends the only heart.
        assertEquals(class_1269.field_5812, useOn(player, beacon));
        assertTrue(player.method_6047().method_7960(), "the heart is spent");
        // One tick short of LENGTH nothing has arrived, and the next tick brings the head.
        TestGame.tick(DeusRitual.LENGTH - 1);
        assertTrue(deusHeads().isEmpty());
        TestGame.tick(1);
        assertEquals(1, deusHeads().size());
        class_1297 head = deusHeads().get(0);
        // The head's y is the beacon's y plus 0.5 plus DEUS_SUMMON_HEIGHT: with the beacon at 63,
        // that is 63.5 + DEUS_SUMMON_HEIGHT.
        assertEquals(beacon.method_10264() + 0.5 + BossSummons.DEUS_SUMMON_HEIGHT, head.method_23318(), 1.0e-6);
        // Body and tail together make up 80 live segments.
        assertEquals(80, world().method_18198(ModEntities.ASTRUM_DEUS_BODY, class_1297::method_5805).size()
                + world().method_18198(ModEntities.ASTRUM_DEUS_TAIL, class_1297::method_5805).size());
        player.method_31472();
    }

    @Test
    void theHeartIsRefusedOffABeaconDuringARitualAndWhileDeusLives() {
        class_2338 beacon = new class_2338(X + 20, 63, 0);
        world().method_8652(beacon, ModBlocks.ASTRAL_BEACON.method_9564(), 3);
        class_3222 player = holder("Refused", X + 20, 3);

        // Not a beacon: passes, nothing starts.
        assertEquals(class_1269.field_5811, useOn(player, beacon.method_10069(2, 0, 0)));
        assertEquals(3, player.method_6047().method_7947());

        // Starts the ritual and spends one heart.
        assertEquals(class_1269.field_5812, useOn(player, beacon));
        // The same beacon while its ritual runs: refused, heart kept.
        assertEquals(class_1269.field_5814, useOn(player, beacon));
        // Only the successful use spent a heart: 3 − 1 = 2.
        assertEquals(2, player.method_6047().method_7947());
        TestGame.tick(DeusRitual.LENGTH);
        assertEquals(1, deusHeads().size());

        // Deus is alive: refused at once, and no second Deus ever comes.
        assertEquals(class_1269.field_5814, useOn(player, beacon));
        assertEquals(2, player.method_6047().method_7947());
        // Another full LENGTH passes with still one head, so the refused use left nothing pending.
        TestGame.tick(DeusRitual.LENGTH);
        assertEquals(1, deusHeads().size());
        player.method_31472();
    }
}
