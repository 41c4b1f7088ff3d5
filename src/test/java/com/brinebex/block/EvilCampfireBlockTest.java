/*
 * Checks evil campfires in the running game. In the first test, a zombie stands in a lit and in an
 * unlit cursed campfire for one server tick, and each one's health is compared with the campfire
 * damage constant. In the second, a row of 25 campfires per kind, each given four meals, cooks for
 * 600 ticks, and then the dropped items of each row are counted. The cursed and ichor rows must
 * split their 100 items between the cooked item and their spoil item, while the vanilla row must
 * be all cooked. Each test discards the entities it made in a finally block, so later tests on the
 * shared overworld never meet them.
 */
package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3922;

import org.junit.jupiter.api.Test;

/**
 * Evil campfires: a lit one burns a mob standing in it for the evil campfires' three points; an unlit one does not.
 * Meals cooked on an evil campfire now and then spoil (CampfireSpoilMixin → EvilCampfireBlock.spoil).
 */
class EvilCampfireBlockTest {
    /**
     * Column x 3850 keeps this class's blocks apart from the other block tests, which use 3500,
     * 3600 and 3900 in the same overworld.
     */
    private static final int X = 3850;

    private static class_1309 standIn(class_3218 world, class_2338 pos, boolean lit) {
        // Flag 3 places the campfire with neighbour updates. The lit property is set before
        // placing, so the campfire starts in the state under test.
        world.method_8652(pos, ModBlocks.CURSED_CAMPFIRE.method_9564().method_11657(class_3922.field_17352, lit), 3);
        class_1642 zombie = class_1299.field_6051.method_5883(world, class_3730.field_16471);
        // Persistent: it stays with no player near.
        zombie.method_5971();
        // Adding 0.5 centres the zombie on the block, so its feet stand inside the campfire and
        // not on an edge.
        zombie.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    @Test
    void aLitCampfireBurnsWhatStandsInIt() {
        class_3218 world = TestGame.overworld();
        class_1309 burnt = standIn(world, new class_2338(X, 64, 0), true);
        // Six blocks apart, each zombie touches only its own campfire.
        class_1309 safe = standIn(world, new class_2338(X + 6, 64, 0), false);
        try {
            TestGame.tick(1);
            // A single tick must take exactly EVIL_CAMPFIRE_DAMAGE off full health; with 20
            // maximum health and the three points, that leaves 17.
            assertEquals(burnt.method_6063() - ModBlocks.EVIL_CAMPFIRE_DAMAGE, burnt.method_6032());
            assertEquals(safe.method_6063(), safe.method_6032());
        } finally {
            // Discarded in finally, so a failed assertion still leaves no mob behind.
            burnt.method_31472();
            safe.method_31472();
        }
    }

    @Test
    void mealsOnEvilCampfiresSometimesSpoilAndOnAVanillaOneNever() {
        class_3218 world = TestGame.overworld();
        TestPlayer player = TestPlayer.join("Cook", X + 0.5, 64, 12.5);
        // The row index picks both the block and the z coordinate: row 0 is cursed at z 10, row 1
        // is ichor at z 15, and row 2 is vanilla at z 20.
        class_2248[] campfires = {ModBlocks.CURSED_CAMPFIRE, ModBlocks.ICHOR_CAMPFIRE, class_2246.field_17350};
        List<Map<class_1792, Integer>> rows = new ArrayList<>();
        List<class_1542> drops = new ArrayList<>();
        try {
            // 300 items equal 3 rows × 25 campfires × 4 uses. The test keeps the held stack so
            // that finding it empty proves every use put one item on a campfire.
            class_1799 beef = player.hold(new class_1799(class_1802.field_8046, 300));
            for (int row = 0; row < 3; row++) {
                for (int i = 0; i < 25; i++) {
                    class_2338 pos = new class_2338(X + i, 64, 10 + 5 * row);
                    world.method_8652(pos, campfires[row].method_9564(), 3);
                    for (int meal = 0; meal < 4; meal++) {
                        player.useOn(pos, class_2350.field_11036);
                    }
                }
            }
            assertTrue(beef.method_7960());
            // 600 ticks gives every slot time to finish cooking and drop its result.
            TestGame.tick(600);
            for (int row = 0; row < 3; row++) {
                Map<class_1792, Integer> counts = new HashMap<>();
                int z = 10 + 5 * row;
                // The box reaches two blocks past the row's ends and a few blocks either side of
                // its z, so each row counts only its own drops. Counts are summed by stack size,
                // not by entity.
                for (class_1542 item : world.method_8390(class_1542.class, new class_238(X - 2, 63, z - 2, X + 27, 68, z + 3), e -> true)) {
                    // Every counted item is kept, so finally can discard it.
                    drops.add(item);
                    counts.merge(item.method_6983().method_7909(), item.method_6983().method_7947(), Integer::sum);
                }
                rows.add(counts);
            }
            // About one meal in ten spoils on the evil campfires: 100 meals on each.
            int rotten = rows.get(0).getOrDefault(ModItems.ROTTEN_CHUNK, 0);
            // The total must stay 25 × 4 = 100, so a spoiled meal must replace its cooked item
            // rather than add to it.
            assertEquals(100, rotten + rows.get(0).getOrDefault(class_1802.field_8176, 0));
            // A band of 1 to 30 out of 100 allows for random rolls around one in ten, yet fails if
            // nothing spoils or spoiling takes over.
            assertTrue(rotten >= 1 && rotten <= 30, "rotten: " + rotten);
            int vertebrae = rows.get(1).getOrDefault(ModItems.VERTEBRAE, 0);
            assertEquals(100, vertebrae + rows.get(1).getOrDefault(class_1802.field_8176, 0));
            assertTrue(vertebrae >= 1 && vertebrae <= 30, "vertebrae: " + vertebrae);
            assertEquals(Map.of(class_1802.field_8176, 100), rows.get(2));
        } finally {
            player.leave();
            drops.forEach(class_1542::method_31472);
        }
    }
}
