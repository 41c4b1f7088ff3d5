/*
 * Places blocks beside a joined player and has the player use a held item on them. Each test then
 * checks the block left behind, the returned result and the axe's damage. place() puts every block
 * on one row at a chosen x offset, so the blocks of the two tests never touch.
 */
package com.brinebex.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A player's axe used on the mod's logs strips them (UseBlockCallback, fired by the block use). */
class AxeStripHandlerTest {
    private static final int X = -3000;
    private TestPlayer player;
    private class_3218 world;

    @BeforeEach
    void join() {
        world = TestGame.overworld();
        player = TestPlayer.join("Lumberjack", X + 0.5, 64, 480.5);
    }

    @AfterEach
    void leave() {
        player.leave();
    }

    /**
     * Row at y 64, z 483, three blocks from the player along z.
     */
    private class_2338 place(int dx, class_2680 state) {
        class_2338 pos = new class_2338(X + dx, 64, 483);
        world.method_8652(pos, state, 3);
        return pos;
    }

    @Test
    void anAxeStripsAnEbonlogKeepingItsAxisAndWears() {
        // The log is given an explicit axis so the later check proves the axis carries over to the
        // stripped block.
        class_2338 log = place(0, ModBlocks.EBONLOG.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11048));
        class_1799 axe = player.hold(new class_1799(ModItems.ASTRAL_HAMAXE));
        // field_5812 marks a use the handler acted on; the refused uses below return field_5811
        // instead.
        assertSame(class_1269.field_5812, player.useOn(log, class_2350.field_11043));
        class_2680 stripped = world.method_8320(log);
        assertSame(ModBlocks.STRIPPED_EBONLOG, stripped.method_26204());
        assertSame(class_2350.class_2351.field_11048, stripped.method_11654(class_2741.field_12496));
        // The strip costs the axe one point of durability.
        assertEquals(1, axe.method_7919());
    }

    @Test
    void otherItemsAndOtherBlocksAreLeftAlone() {
        class_2338 log = place(2, ModBlocks.SHADELOG.method_9564());
        // Holding a non-axe item on a strippable log leaves the log as it was.
        player.hold(new class_1799(ModItems.LIGHTS_BANE));
        player.useOn(log, class_2350.field_11043);
        assertSame(ModBlocks.SHADELOG, world.method_8320(log).method_26204());
        class_2338 planks = place(4, ModBlocks.EBONPLANKS.method_9564());
        class_1799 axe = player.hold(new class_1799(ModItems.ASTRAL_HAMAXE));
        assertSame(class_1269.field_5811, player.useOn(planks, class_2350.field_11043));
        assertSame(ModBlocks.EBONPLANKS, world.method_8320(planks).method_26204());
        class_2338 stone = place(6, class_2246.field_10340.method_9564());
        assertSame(class_1269.field_5811, player.useOn(stone, class_2350.field_11043));
        // Neither refused use damaged the axe.
        assertEquals(0, axe.method_7919());
    }
}
