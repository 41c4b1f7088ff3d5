package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.boss.BossSummons;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Orbs: each shadow orb a player breaks is counted; the first two bring omens, the third the Eater of Worlds. */
class OrbBlockTest {
    private static final int X = 3800;

    @Test
    void thirdBrokenOrbSummonsTheEaterOfWorlds() {
        class_3218 world = TestGame.overworld();
        BossSummons.reset();
        class_3222 player = class_3222.create(TestGame.server(), world, "T2Orbs", X + 0.5, 64, 0.5);
        world.method_8649(player);
        try {
            for (int i = 0; i < 3; i++) {
                class_2338 orb = new class_2338(X + i, 64, 4);
                world.method_8652(orb, ModBlocks.SHADOW_ORB.method_9564(), 3);
                assertTrue(player.field_13974.method_14266(orb));
                assertTrue(world.method_8320(orb).method_26215());
            }
            List<String> said = player.getReceivedMessages().stream().map(class_2561::getString).toList();
            assertEquals(List.of("§5A horrible chill goes down your spine...", "§5Screams echo around you...", "§5Eater of Worlds has awoken!"), said);
            assertEquals(1, world.method_18198(ModEntities.EATER_OF_WORLDS_HEAD, class_1297::method_5805).size());
        } finally {
            for (var type : List.of(ModEntities.EATER_OF_WORLDS_HEAD, ModEntities.EATER_OF_WORLDS_BODY, ModEntities.EATER_OF_WORLDS_TAIL)) {
                world.method_18198(type, e -> true).forEach(class_1297::method_31472);
            }
            player.method_31472();
            BossSummons.reset();
        }
    }
}
