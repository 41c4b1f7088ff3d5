package com.brinebex.handler;

import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModTags;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

/**
 * Stops status effects from being applied to entities that are immune.
 *
 * <p>Fabric has no event for whether an effect may be applied, so
 * {@link com.brinebex.mixin.LivingEntityEffectMixin} hands the living entity's
 * canHaveStatusEffect check to {@link #onEffectApplicable}.
 */
public final class StatusEffectImmunityHandler {

    /** Whether the effect may be applied to the entity; false means do not apply. */
    public static boolean onEffectApplicable(class_1309 self, class_1293 effect) {
        // Full immunity is checked first and returns early, so no effect reaches such an entity.
        if (AstralacheeseHandler.isImmune(self)) {
            return false;
        }
        // Astral mobs cannot receive astral infection
        if (effect.method_5579().comp_349() == ModEffects.ASTRAL_INFECTION.comp_349()
                && self.method_5864().method_20210(ModTags.ASTRAL_MOBS)) {
            return false;
        }
        return true;
    }

    private StatusEffectImmunityHandler() {}
}
