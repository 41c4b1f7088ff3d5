package com.brinebex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModSounds;
import com.brinebex.world.EvilBiomeManager;

import java.util.List;

import net.minecraft.class_1113;
import net.minecraft.class_1923;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** BiomeMusicHandler: an evil biome's track starts after the entry pause and stops on leaving the biome. */
class BiomeMusicTest {

    @Test
    void corruptionSurfacePlaysItsTrackUntilThePlayerLeaves() {
        EvilBiomeManager.paintChunkBiome(TestGame.overworld(), new class_1923(12400 >> 4, 0), WorldEvil.CORRUPTION);
        class_3222 player = TestGame.connection().serverPlayer();
        player.method_5808(12400.5, 64.0, 0.5, 0.0F, 0.0F);
        // The pause before a biome's first track is 100-499 ticks.
        TestGame.tick(500);
        assertEquals(List.of(ModSounds.BRAMBLE_ID), playing());

        player.method_5808(12600.5, 64.0, 0.5, 0.0F, 0.0F);
        TestGame.tick(1);
        assertEquals(List.of(), playing());
    }

    private static List<class_2960> playing() {
        return class_310.method_1551().method_1483().playing().stream().map(class_1113::method_4775).toList();
    }
}
