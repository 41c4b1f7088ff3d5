package com.brinebex.boss;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.world.EvilWorldState;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** BossTrophy: a slain Perforator Hive leaves a Crimson Heart on the nearest floor, found as the code orders it. */
class BossTrophyTest {
    private static final int X = -9600;
    private Runnable restoreState;

    private class_3218 world() {
        return TestGame.overworld();
    }

    /** The milestone a boss kill sets is world state: keep it as it was for other tests. */
    @BeforeEach
    void saveState() {
        restoreState = TestGame.keepEvilState();
    }

    @AfterEach
    void restoreState() {
        restoreState.run();
    }

    /** Spawns a hive at the spot and kills it with a player's blow. */
    private class_3222 slayHiveAt(int x, int y, String playerName) {
        class_3222 player = class_3222.create(TestGame.server(), world(), playerName, x + 3.5, 64, 0.5);
        world().method_8649(player);
        PerforatorHiveEntity hive = ModEntities.PERFORATOR_HIVE.method_5883(world(), class_3730.field_16471);
        hive.method_5808(x + 0.5, y, 0.5, 0, 0);
        world().method_8649(hive);
        hive.method_64397(world(), world().method_48963().method_48802(player), 1_000_000f);
        assertTrue(hive.method_29504());
        player.method_31472();
        return player;
    }

    @Test
    void aHiveSlainInTheAirLeavesItsHeartOnTheGroundBelow() {
        class_3222 player = slayHiveAt(X, 70, "TrophyAir");
        assertTrue(player.getReceivedMessages().stream().anyMatch(m -> m.getString().contains("Perforators")));
        assertSame(ModBlocks.CRIMSON_HEART, world().method_8320(new class_2338(X, 64, 0)).method_26204());
        assertTrue(EvilWorldState.get(world()).isSecretEvilBossDefeated());
    }

    @Test
    void withNoFloorBelowItClimbsThenFallsBackToTheSurface() {
        // Buried in stone with an air pocket above: the first floor above, not the surface.
        world().method_8652(new class_2338(X + 20, 45, 0), class_2246.field_10124.method_9564(), 3);
        slayHiveAt(X + 20, 40, "TrophyBuried");
        assertSame(ModBlocks.CRIMSON_HEART, world().method_8320(new class_2338(X + 20, 45, 0)).method_26204());

        // High in the sky, no floor within 48 blocks either way: the top of the column.
        slayHiveAt(X + 40, 250, "TrophySky");
        assertSame(ModBlocks.CRIMSON_HEART, world().method_8320(new class_2338(X + 40, 64, 0)).method_26204());
    }
}
