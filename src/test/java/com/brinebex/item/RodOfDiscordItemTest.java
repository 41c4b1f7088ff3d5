package com.brinebex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rod of discord, used by a player: a blink to the block looked at, then a minute's cooldown. */
class RodOfDiscordItemTest {
    private static final int X = -3000;
    private TestPlayer player;
    private class_1799 rod;

    private void join(int z) {
        player = TestPlayer.join("Blinker", X + 0.5, 64, z + 0.5);
        rod = player.hold(new class_1799(ModItems.ROD_OF_DISCORD));
    }

    @AfterEach
    void leave() {
        player.leave();
    }

    /** Looks along +z down onto the ground {@code distance} blocks ahead. */
    private void lookAtGround(double distance) {
        player.entity.method_36457((float) Math.toDegrees(Math.atan2(player.entity.method_5751(), distance)));
    }

    @Test
    void blinksOntoTheBlockLookedAtAndCoolsDown() {
        join(200);
        lookAtGround(9);
        assertSame(class_1269.field_5812, player.use());
        assertEquals(new class_243(X + 0.5, 64, 209.5), player.entity.method_19538());
        assertTrue(player.entity.method_7357().method_7904(rod));
        // A second use while cooling down goes nowhere.
        player.use();
        assertEquals(new class_243(X + 0.5, 64, 209.5), player.entity.method_19538());
    }

    @Test
    void aMissFailsWithoutCooldownAndALowCeilingLiftsTheLanding() {
        join(220);
        player.entity.method_36457(-45.0f);
        assertSame(class_1269.field_5814, player.use());
        assertEquals(new class_243(X + 0.5, 64, 220.5), player.entity.method_19538());
        assertFalse(player.entity.method_7357().method_7904(rod));

        // A one-block gap over the landing: the player is lifted to the first spot with room.
        TestGame.overworld().method_8652(new class_2338(X, 65, 229), class_2246.field_10340.method_9564(), 3);
        lookAtGround(9);
        assertSame(class_1269.field_5812, player.use());
        assertEquals(new class_243(X + 0.5, 66, 229.5), player.entity.method_19538());
    }
}
