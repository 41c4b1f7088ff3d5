/*
 * Runs after the client world's getSkyColor returns and passes the packed integer colour through
 * AstralSky.dimSky, the colour counterpart of the brightness dimming in AstralNightMixin.
 */
package com.brinebex.mixin.client;

import com.brinebex.client.AstralSky;

import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public abstract class AstralSkyColorMixin {

    @Inject(method = "getSkyColor", at = @At("RETURN"), cancellable = true)
    private void brinebex$astralNightSky(class_243 cameraPos, float tickDelta, CallbackInfoReturnable<Integer> info) {
        int dimmed = AstralSky.dimSky(info.getReturnValue());
        // Comparing first leaves the original return value in place whenever dimSky hands back the
        // same colour.
        if (dimmed != info.getReturnValue()) info.setReturnValue(dimmed);
    }
}
