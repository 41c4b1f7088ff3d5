package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brinebex.TestGame;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3922;

import org.junit.jupiter.api.Test;

/** Evil campfires: a lit one burns a mob standing in it for the evil campfires' three points; an unlit one does not. */
class EvilCampfireBlockTest {
    private static final int X = 3850;

    private static class_1309 standIn(class_3218 world, class_2338 pos, boolean lit) {
        world.method_8652(pos, ModBlocks.CURSED_CAMPFIRE.method_9564().method_11657(class_3922.field_17352, lit), 3);
        class_1309 zombie = class_1299.field_6051.method_5883(world, class_3730.field_16471);
        zombie.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(zombie);
        return zombie;
    }

    @Test
    void aLitCampfireBurnsWhatStandsInIt() {
        class_3218 world = TestGame.overworld();
        class_1309 burnt = standIn(world, new class_2338(X, 64, 0), true);
        class_1309 safe = standIn(world, new class_2338(X + 6, 64, 0), false);
        try {
            TestGame.tick(1);
            assertEquals(burnt.method_6063() - ModBlocks.EVIL_CAMPFIRE_DAMAGE, burnt.method_6032());
            assertEquals(safe.method_6063(), safe.method_6032());
        } finally {
            burnt.method_31472();
            safe.method_31472();
        }
    }
}
