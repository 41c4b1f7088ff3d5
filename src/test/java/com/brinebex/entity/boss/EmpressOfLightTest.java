/*
 * Summons the Empress of Light through BossSummons at a chosen world time, with an invulnerable
 * player 6 blocks from the summon point, and checks her at night and by day. The world time is
 * saved before each test and restored in cleanUp, because summonAt and the tests set it to NIGHT
 * or DAY. said gives the text of every message the player has received, so a test can check the
 * latest announcement.
 */
package com.brinebex.entity.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.boss.BossSummons;
import com.brinebex.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Empress of Light: hovering over her prey, volleys of light, daylight enrage and phase two at half health. */
class EmpressOfLightTest {
    private static final int X = -9000;
    private static final int Z = 120;
    /**
     * Midnight and noon in day-time ticks.
     */
    private static final long NIGHT = 18000;
    private static final long DAY = 6000;
    private long savedTime;
    private class_3222 player;

    private class_3218 world() {
        return TestGame.overworld();
    }

    @BeforeEach
    void saveTime() {
        // Read before summonAt changes the time.
        savedTime = world().method_8401().method_217();
    }

    @AfterEach
    void cleanUp() {
        world().method_29199(savedTime);
        world().method_18198(ModEntities.EMPRESS_OF_LIGHT, e -> true).forEach(class_1297::method_31472);
        world().method_18198(ModEntities.EMPRESS_PROJECTILE, e -> true).forEach(class_1297::method_31472);
        player.method_31472();
        TestGame.tick(1);
    }

    private EmpressOfLightEntity summonAt(int x, String name, long time) {
        world().method_29199(time);
        player = class_3222.create(TestGame.server(), world(), name, x + 0.5, 64, Z + 0.5);
        player.method_5684(true);
        world().method_8649(player);
        assertEquals(BossSummons.Result.SUMMONED, BossSummons.summonEmpressOfLight(world(), new class_243(x + 6.5, 68, Z + 0.5)));
        // The first live Empress found; cleanUp removes those of earlier tests.
        return (EmpressOfLightEntity) world().method_18198(ModEntities.EMPRESS_OF_LIGHT, class_1297::method_5805).get(0);
    }

    private List<String> said() {
        return player.getReceivedMessages().stream().map(class_2561::getString).toList();
    }

    @Test
    void atNightSheHoversOverHerPreyAndLoosesVolleysOfLight() {
        EmpressOfLightEntity empress = summonAt(X, "Empress", NIGHT);
        assertFalse(empress.isEnraged());
        assertTrue(said().contains("§5The Empress of Light has awoken!"), said().toString());
        int shots = 0;
        // Sixty ticks plus five 90-tick spans, keeping the largest count of her non-enraged shots
        // alive on any one tick.
        for (int t = 0; t < 60 + 90 * 5; t++) {
            TestGame.tick(1);
            shots = Math.max(shots, world().method_18198(ModEntities.EMPRESS_PROJECTILE,
                    p -> p.method_24921() == empress && !p.isEnraged()).size());
        }
        assertTrue(shots >= 5, "a volley of at least five shots, saw " + shots);
        // Her height must stay more than a block above the player's.
        assertTrue(empress.method_23318() > player.method_23318() + 1.0, "she keeps above her prey");
    }

    @Test
    void daylightEnragesHerAndHalfHealthOpensPhaseTwo() {
        EmpressOfLightEntity empress = summonAt(X + 200, "EmpressDay", DAY);
        assertTrue(empress.isEnraged());
        // Summoned by day, the last announcement is the enrage notice.
        assertTrue(said().get(said().size() - 1).contains("daylight has enraged her"), said().toString());

        // Night clears the enrage within a tick, and day restores it with its own message.
        world().method_29199(NIGHT);
        TestGame.tick(1);
        assertFalse(empress.isEnraged());
        world().method_29199(DAY);
        TestGame.tick(1);
        assertTrue(empress.isEnraged());
        assertEquals("The Empress of Light is enraged by the daylight!", said().get(said().size() - 1));

        // A single 450-point blow is expected to take her to half health.
        empress.method_64397(world(), world().method_48963().method_48802(player), 450f);
        TestGame.tick(1);
        assertEquals(2, empress.getPhase());
        assertEquals("The Empress of Light enters her second phase!", said().get(said().size() - 1));
    }
}
