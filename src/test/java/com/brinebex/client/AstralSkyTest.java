package com.brinebex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.world.EvilBiomeManager;

import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

/** The client mixins dim the sky while the player stands in the Astral biome (AstralSky). */
class AstralSkyTest {

    @Test
    void astralSkyIsHeldAtTheAstralLightLevel() {
        class_3218 world = TestGame.overworld();
        world.method_29199(6000L); // noon: the plain sky is at full brightness
        EvilBiomeManager.paintChunkBiome(world, new class_1923(12000 >> 4, 0), WorldEvil.ASTRAL);
        class_3222 player = TestGame.connection().serverPlayer();
        player.method_5808(12000.5, 64.0, 0.5, 0.0F, 0.0F);
        TestGame.tick(1);
        class_638 sky = class_310.method_1551().field_1687;
        class_243 camera = new class_243(12000.5, 65.6, 0.5);

        assertEquals(4 / 15.0F, sky.getSkyBrightness(1.0F));
        // The colour is the Astral biome's own sky colour scaled by 4/15, whatever the time.
        int astral = world.method_23753(player.method_24515()).comp_349().method_8697();
        int expected = Math.round((astral >> 16 & 0xFF) * 4 / 15.0F) << 16
                | Math.round((astral >> 8 & 0xFF) * 4 / 15.0F) << 8 | Math.round((astral & 0xFF) * 4 / 15.0F);
        assertEquals(expected, sky.getSkyColor(camera, 1.0F) & 0xFFFFFF);

        // Outside the biome the sky is left alone.
        player.method_5808(12100.5, 64.0, 0.5, 0.0F, 0.0F);
        TestGame.tick(1);
        assertEquals(1.0F, sky.getSkyBrightness(1.0F));
    }
}
