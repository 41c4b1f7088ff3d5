package com.brinebex.mixin.client;

import com.brinebex.client.AstralSky;

import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Dims the client world's sky brightness through {@link AstralSky#dim}, replacing the
 * returned value only when it actually changes.
 */
@Mixin(class_638.class)
public abstract class AstralNightMixin {

    @Inject(method = "getSkyBrightness", at = @At("RETURN"), cancellable = true)
    private void brinebex$astralNight(float tickDelta, CallbackInfoReturnable<Float> info) {
        // This runs at RETURN, so it sees the brightness the vanilla method already computed.
        float dimmed = AstralSky.dim(info.getReturnValue());
        // The boxed Float is unboxed here, so values are compared, not references. Unchanged
        // values are left alone.
        if (dimmed != info.getReturnValue()) info.setReturnValue(dimmed);
    }
}
