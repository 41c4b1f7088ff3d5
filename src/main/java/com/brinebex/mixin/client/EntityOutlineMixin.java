package com.brinebex.mixin.client;

import com.brinebex.handler.AstralVision;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Gives other entities an outline when the local player wears Astral Vision
 *  and the entity counts as a threat. */
@Mixin(class_310.class)
public abstract class EntityOutlineMixin {
	@Inject(method = "hasOutline", at = @At("HEAD"), cancellable = true)
	private void brinebex$astralVision(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
		class_310 self = (class_310) (Object) this;
		// Without a local player there is no wearer to check. The player is never outlined for
		// itself.
		if (self.field_1724 == null || entity == self.field_1724) return;
		if (AstralVision.isWearing(self.field_1724) && AstralVision.isThreat(entity)) {
			// This only ever forces true. Otherwise the call continues to the vanilla check, so
			// existing outlines are kept.
			cir.setReturnValue(true);
		}
	}
}
