package org.ladysnake.satin.api.event;

/* Stand-in for Satin's ShaderEffectRenderCallback: fired each frame after the world, for post shaders. */

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

@FunctionalInterface
public interface ShaderEffectRenderCallback {
    Event<ShaderEffectRenderCallback> EVENT = EventFactory.createArrayBacked(ShaderEffectRenderCallback.class,
            listeners -> tickDelta -> {
                for (ShaderEffectRenderCallback listener : listeners) listener.renderShaderEffects(tickDelta);
            });

    void renderShaderEffects(float tickDelta);
}
