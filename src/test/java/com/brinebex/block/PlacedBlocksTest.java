/*
 * Checks two behaviours of blocks a joined TestPlayer puts down: Ebonleaves placed on the ground
 * are still there after five random ticks, and Astral Snow used on its own layer raises that layer
 * to 2 and spends both items. Each test joins its player above the ground it uses and makes it
 * leave in a finally block, so a failed assertion still removes the player.
 */
package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2488;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/** Blocks a player places: leaves that stay, snow that takes another layer. */
class PlacedBlocksTest {
    /**
     * Both tests work in this column, and the snow test shifts 10 blocks east so its ground and
     * snow stay apart from the leaves.
     */
    private static final int X = 5050;
    private static final int Z = 300;

    @Test
    void placedEbonleavesStayThroughTheirRandomTicks() {
        class_3218 world = TestGame.overworld();
        TestPlayer player = TestPlayer.join("Leafer", X, 64, Z);
        try {
            class_2338 ground = new class_2338(X, 63, Z);
            player.hold(new class_1799(ModBlocks.EBONLEAVES.method_8389()));
            player.useOn(ground, class_2350.field_11036);
            class_2338 leaves = ground.method_10084();
            // Five ticks give the leaves several chances to change, and the assertion holds only
            // if none of them removed the placed block.
            for (int i = 0; i < 5; i++) {
                world.method_8320(leaves).method_26199(world, leaves, world.method_8409());
            }
            assertSame(ModBlocks.EBONLEAVES, world.method_8320(leaves).method_26204());
        } finally {
            player.leave();
        }
    }

    @Test
    void astralSnowUsedOnItsOwnLayerAddsALayer() {
        class_3218 world = TestGame.overworld();
        TestPlayer player = TestPlayer.join("Snower", X + 10, 64, Z);
        try {
            class_2338 ground = new class_2338(X + 10, 63, Z);
            class_2338 snow = ground.method_10084();
            // Two items are held: one places the first layer on the ground, and the other is used
            // on that layer, so the stack ends at zero.
            class_1799 stack = player.hold(new class_1799(ModBlocks.ASTRAL_SNOW.method_8389(), 2));
            player.useOn(ground, class_2350.field_11036);
            // Used on the snow itself, the second item must raise the layer count at that spot to
            // 2 while the block stays Astral Snow.
            player.useOn(snow, class_2350.field_11036);
            assertEquals(2, world.method_8320(snow).method_11654(class_2488.field_11518));
            assertSame(ModBlocks.ASTRAL_SNOW, world.method_8320(snow).method_26204());
            assertEquals(0, stack.method_7947());
        } finally {
            player.leave();
        }
    }
}
