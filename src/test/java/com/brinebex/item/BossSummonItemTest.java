/*
 * Summons bosses by having a test player use summon items, then checks where the boss appears, how
 * many are alive and what is left of the held stack. Each test joins its own player at its own z.
 * The after-each hook removes the player and discards every Eater of Worlds segment and Queen
 * Slime in the overworld, so the next test starts with none alive. The second test depends on its
 * call order: the first worm food use spawns the boss that makes the second use fail, and the
 * Hallow is painted only after the crystal has been refused.
 */
package com.brinebex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;
import com.brinebex.world.EvilBiomeManager;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Boss summon items used by a player: one boss of a kind at a time, the queen only in the Hallow. */
class BossSummonItemTest {
    private static final int X = -3000;
    private TestPlayer player;

    @AfterEach
    void leave() {
        player.leave();
        // Every loaded overworld entity is checked, not only those near the player, so a boss from
        // either test is removed wherever it moved.
        for (class_1297 entity : TestGame.overworld().method_27909()) {
            class_1299<?> type = entity.method_5864();
            if (type == ModEntities.EATER_OF_WORLDS_HEAD || type == ModEntities.EATER_OF_WORLDS_BODY
                    || type == ModEntities.EATER_OF_WORLDS_TAIL || type == ModEntities.QUEEN_SLIME) {
                entity.method_31472();
            }
        }
    }

    private List<? extends class_1297> alive(class_1299<?> type) {
        // Only living entities of the type are returned, so a discarded segment is not counted.
        return TestGame.overworld().method_18198(type, class_1297::method_5805);
    }

    private String lastMessage() {
        List<class_2561> messages = player.entity.getReceivedMessages();
        // Reads the newest chat message, so call it only after a use that reports something; with
        // no messages the index is -1 and the get throws.
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void wormFoodAwakensTheEaterOfWorldsAboveThePlayer() {
        player = TestPlayer.join("Summoner", X + 0.5, 64, 240.5);
        class_1799 food = player.hold(new class_1799(ModItems.WORM_FOOD, 2));
        assertSame(class_1269.field_5812, player.use());
        List<? extends class_1297> heads = alive(ModEntities.EATER_OF_WORLDS_HEAD);
        assertEquals(1, heads.size());
        // The head spawns two blocks above the player's feet at the same x and z: feet at y 64
        // give a head at y 66.
        assertEquals(new class_243(X + 0.5, 66, 240.5), heads.get(0).method_19538());
        assertEquals(1, food.method_7947());
    }

    @Test
    void aSecondBossOrAQueenOutsideTheHallowIsRefusedAndTheItemKept() {
        player = TestPlayer.join("Summoner", X + 0.5, 64, 250.5);
        class_1799 food = player.hold(new class_1799(ModItems.WORM_FOOD, 2));
        // This first use spawns the worm; its result is left unchecked because the previous test
        // covers it.
        player.use();
        assertSame(class_1269.field_5814, player.use());
        assertEquals("That boss is already here.", lastMessage());
        // The stack started at 2, the first use spent one and the refused use none, so 1 is left.
        assertEquals(1, food.method_7947());
        assertEquals(1, alive(ModEntities.EATER_OF_WORLDS_HEAD).size());

        class_1799 crystal = player.hold(new class_1799(ModItems.GELATIN_CRYSTAL, 1));
        assertSame(class_1269.field_5814, player.use());
        assertEquals("The Queen Slime can only be summoned in the Hallow.", lastMessage());
        assertEquals(1, crystal.method_7947());
        // In a Hallow chunk the queen comes.
        class_3218 world = TestGame.overworld();
        // Paints the chunk under the player's feet, so the same crystal use that was just refused
        // now succeeds and its stack of 1 drops to 0.
        EvilBiomeManager.paintChunkBiome(world, new class_1923(player.entity.method_24515()), WorldEvil.HALLOW);
        assertSame(class_1269.field_5812, player.use());
        assertEquals(1, alive(ModEntities.QUEEN_SLIME).size());
        assertEquals(0, crystal.method_7947());
    }
}
