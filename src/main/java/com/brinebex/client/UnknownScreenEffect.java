package com.brinebex.client;

import com.brinebex.BrineBex;
import com.brinebex.registry.ModEffects;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.ladysnake.satin.api.event.ShaderEffectRenderCallback;
import org.ladysnake.satin.api.managed.ManagedShaderEffect;
import org.ladysnake.satin.api.managed.ShaderEffectManager;

/**
 * Screen effect of the "unknown" status effect: a Satin post shader fed with a running time, an intensity
 * that eases in and out with the effect, and a "doubling" amount that switches on and off at random
 * intervals while the effect lasts. If the shader fails once, it is disabled for the session.
 */
public final class UnknownScreenEffect {
    private static final ManagedShaderEffect UNKNOWN_SHADER = ShaderEffectManager.getInstance()
            .manage(class_2960.method_60655("brinebex", "unknown"));

    private static float time;
    private static float intensity;
    private static float doubleAmount;
    /**
     * Starts at 0, so the first active tick picks a phase. While inactive it is not counted down,
     * so a new activation resumes from the leftover count.
     */
    private static int doubleTimer;
    private static boolean shaderBroken; // set on the first shader failure, so it is not retried every frame
    private static float doubleTarget;

    public static void init() {
        ShaderEffectRenderCallback.EVENT.register(tickDelta -> {
            // Skip rendering once the shader has failed or while the effect is faded out.
            if (shaderBroken || intensity <= 0.01F) {
                return;
            }
            try {
                UNKNOWN_SHADER.findUniform1f("Time").set(time);
                UNKNOWN_SHADER.findUniform1f("Intensity").set(intensity);
                UNKNOWN_SHADER.findUniform1f("DoubleAmount").set(doubleAmount);
                UNKNOWN_SHADER.render(tickDelta);
            } catch (Throwable failure) {
                shaderBroken = true;
                BrineBex.LOGGER.error("[BrineBex] ??? shader failed; disabling it for this session", failure);
            }
        });
        ClientTickEvents.END_CLIENT_TICK.register(UnknownScreenEffect::clientTick);
    }

    private static void clientTick(class_310 client) {
        class_746 player = client.field_1724;
        boolean active = player != null && player.method_6059(ModEffects.UNKNOWN);
        // Ease toward full while the effect is active and toward zero after; snap the last sliver to zero.
        intensity += ((active ? 1.0F : 0.0F) - intensity) * 0.12F;
        if (intensity < 0.01F) {
            intensity = 0.0F;
        }
        // Advances even while inactive: 0.15 per tick, 3 per second at 20 ticks per second.
        time += 0.15F;

        if (active) {
            if (--doubleTimer <= 0) {
                // The toggle follows the current amount, not the target, so a phase that hasn't
                // eased past 0.5 repeats.
                boolean seeingDouble = doubleAmount < 0.5F;
                // Doubled for 30-69 ticks, then clear for 40-99 ticks.
                doubleTimer = seeingDouble ? 30 + client.field_1687.field_9229.method_43048(40)
                        : 40 + client.field_1687.field_9229.method_43048(60);
                doubleTarget = seeingDouble ? 1.0F : 0.0F;
            }
        } else {
            doubleTarget = 0.0F;
        }
        // Eases 8% of the remaining gap per tick, so doubling fades in and out instead of
        // snapping.
        doubleAmount += (doubleTarget - doubleAmount) * 0.08F;
    }

    private UnknownScreenEffect() {}
}
