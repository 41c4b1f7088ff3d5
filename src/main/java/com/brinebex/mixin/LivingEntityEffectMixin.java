/*
 * Lets StatusEffectImmunityHandler veto status effects before the entity's own applicability check
 * runs.
 */
package com.brinebex.mixin;

import com.brinebex.handler.StatusEffectImmunityHandler;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Asks {@link StatusEffectImmunityHandler} whether an effect may be applied to this entity. */
@Mixin(class_1309.class)
public abstract class LivingEntityEffectMixin {
	@Inject(method = "method_6049", at = @At("HEAD"), cancellable = true)
	private void brinebex$effectImmunity(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
		if (!StatusEffectImmunityHandler.onEffectApplicable((class_1309) (Object) this, effect)) {
			// Only a refusal cancels, so the handler can deny an effect but never force one that
			// vanilla would reject.
			cir.setReturnValue(false);
		}
	}
}
