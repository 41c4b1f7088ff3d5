package com.brinebex.handler;

import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModTags;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

/**
 * Stops mob effects from being applied to entities that are immune.
 */
public final class StatusEffectImmunityHandler {

    public static void init(IEventBus gameBus) {
        gameBus.addListener(StatusEffectImmunityHandler::onEffectApplicable);
    }

    private static void onEffectApplicable(MobEffectEvent.Applicable event) {
        LivingEntity self = event.getEntity();
        // Full immunity is checked first and returns early, so no effect reaches such an entity.
        if (AstralacheeseHandler.isImmune(self)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
            return;
        }
        // Astral mobs cannot receive astral infection
        if (event.getEffectInstance().getEffect().value() == ModEffects.ASTRAL_INFECTION.value()
                && self.getType().is(ModTags.ASTRAL_MOBS)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    private StatusEffectImmunityHandler() {}
}
