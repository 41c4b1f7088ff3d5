package com.brinebex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brinebex.TestGame;
import com.brinebex.registry.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.ladysnake.satin.api.managed.ShaderEffectManager;
import org.ladysnake.satin.api.managed.uniform.Uniform1f;

/** UnknownScreenEffect: the "unknown" post shader eases in while the player has the effect and out after it. */
class UnknownScreenEffectTest {

    @Test
    void theShaderEasesInUnderTheEffectAndOutAfterIt() {
        Uniform1f intensity = ShaderEffectManager.getInstance()
                .manage(class_2960.method_60655("brinebex", "unknown")).findUniform1f("Intensity");
        TestGame.connection().serverPlayer().method_6092(new class_1293(ModEffects.UNKNOWN, 40, 0));
        // Each client tick closes 12% of the gap to full.
        TestGame.tick(20);
        assertEquals(1 - Math.pow(0.88, 20), intensity.get(), 1e-3);
        // Once the effect is over the intensity falls back; the shader stops drawing just above zero.
        TestGame.tick(80);
        assertEquals(0.0, intensity.get(), 0.02);
    }
}
