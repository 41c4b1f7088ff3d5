/*
 * Tests BossSummons. Breaking Crimson Hearts counts toward the Brain of Cthulhu, which awakens on
 * the third break together with 20 Eye Creepers, and the count then starts over. A Queen Slime
 * summon is blocked only while an existing queen is alive, not while her dead body remains.
 * Helpers create players, read their chat as plain strings, and count live entities of a type.
 * After each test, every boss and minion type used here is discarded and one tick runs.
 */
package com.brinebex.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6544;
import net.minecraft.class_7924;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** BossSummons: broken orbs count toward their boss, and only a living boss blocks another of its kind. */
class BossSummonsTest {
    private static final int X = -9200;

    private class_3218 world() {
        return TestGame.overworld();
    }

    private class_3222 player(String name, int x, int z) {
        class_3222 player = class_3222.create(TestGame.server(), world(), name, x + 0.5, 64, z + 0.5);
        world().method_8649(player);
        return player;
    }

    private List<String> messages(class_3222 player) {
        return player.getReceivedMessages().stream().map(class_2561::getString).toList();
    }

    /**
     * Counts only entities that are alive, so a dead boss whose body is still in the world is left
     * out.
     */
    private int alive(class_1299<?> type) {
        return world().method_18198(type, class_1297::method_5805).size();
    }

    /**
     * Discards every entity of each type, whether alive or not.
     */
    private void discardAll(class_1299<?>... types) {
        for (class_1299<?> type : types) {
            world().method_18198(type, e -> true).forEach(class_1297::method_31472);
        }
    }

    @AfterEach
    void cleanUp() {
        discardAll(ModEntities.EATER_OF_WORLDS_HEAD, ModEntities.EATER_OF_WORLDS_BODY, ModEntities.EATER_OF_WORLDS_TAIL,
                ModEntities.BRAIN_OF_CTHULHU, ModEntities.EYE_CREEPER, ModEntities.QUEEN_SLIME);
        // A tick runs after the discards before the next test starts.
        TestGame.tick(1);
    }

    @Test
    void thirdBrokenCrimsonHeartSummonsTheBrainAndResetsTheCount() {
        class_3222 player = player("OrbBreaker", X + 40, 0);
        // Hearts go at X+40 to X+42: after breaks 1 and 2 no brain is alive, and after break 3
        // exactly one is.
        for (int i = 0; i < 3; i++) {
            class_2338 pos = new class_2338(X + 40 + i, 64, 3);
            world().method_8652(pos, ModBlocks.CRIMSON_HEART.method_9564(), 3);
            assertTrue(player.field_13974.method_14266(pos));
            assertEquals(i < 2 ? 0 : 1, alive(ModEntities.BRAIN_OF_CTHULHU), "after break " + (i + 1));
        }
        // Each break sent one message, in order: two omens and then the awakening.
        assertEquals(List.of("§5A horrible chill goes down your spine...", "§5Screams echo around you...",
                "§5Brain of Cthulhu has awoken!"), messages(player));
        // The third break also brought exactly 20 live Eye Creepers.
        assertEquals(20, alive(ModEntities.EYE_CREEPER));

        // The counter restarted: the next heart gives the first omen again, and summons nothing.
        class_2338 next = new class_2338(X + 44, 64, 3);
        world().method_8652(next, ModBlocks.CRIMSON_HEART.method_9564(), 3);
        player.field_13974.method_14266(next);
        // Index 3 is the fourth message, the first omen again, which shows the count restarted.
        assertEquals("§5A horrible chill goes down your spine...", messages(player).get(3));
        // The fourth heart summoned nothing, so only the brain from the third break is alive.
        assertEquals(1, alive(ModEntities.BRAIN_OF_CTHULHU));
        player.method_31472();
    }

    @Test
    void aDeadBossDoesNotBlockTheNextSummon() {
        // Paint the chunk at X+160 hallow, then summon there.
        var hallow = world().method_30349().method_30530(class_7924.field_41236)
                .method_10223(class_2960.method_60655("brinebex", "hallow")).orElseThrow();
        // Fills the whole chunk's biome with hallow for every position, so the player's spot lies
        // inside it.
        world().method_8497((X + 160) >> 4, 0).method_38257((x, y, z, noise) -> hallow, new class_6544.class_6552());
        class_3222 inside = player("QueenInside", X + 160, 0);
        // Two crystals: the first summons a queen, and the second is used after she is dead.
        inside.method_6122(class_1268.field_5808, new class_1799(ModItems.GELATIN_CRYSTAL, 2));
        inside.field_13974.method_14256(inside, world(), inside.method_6047(), class_1268.field_5808);
        assertEquals(1, alive(ModEntities.QUEEN_SLIME));

        // Once she is dead (even before her body is gone) another may come.
        var queen = world().method_18198(ModEntities.QUEEN_SLIME, e -> true).get(0);
        // The damage kills her: the entity is still in the world but no longer alive, and the next
        // summon must not count her.
        queen.method_64397(world(), world().method_48963().method_48830(), 100_000f);
        assertFalse(queen.method_5805());
        inside.field_13974.method_14256(inside, world(), inside.method_6047(), class_1268.field_5808);
        // Only the new queen is alive, and both crystals are spent.
        assertEquals(1, alive(ModEntities.QUEEN_SLIME));
        assertEquals(0, inside.method_6047().method_7947());
        inside.method_31472();
    }
}
