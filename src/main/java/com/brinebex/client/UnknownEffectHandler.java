package com.brinebex.client;

import com.brinebex.BrineBex;
import com.brinebex.registry.ModEffects;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

/**
 * Client side of the "unknown" status effect: follows whether the local player is under it and
 * logs when it begins and when it wears off. How it looks is {@link UnknownScreenEffect}'s part.
 */
public final class UnknownEffectHandler {
    private static boolean active;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(UnknownEffectHandler::clientTick);
    }

    private static void clientTick(class_310 client) {
        // Without a player (not in a world) nobody is affected, so leaving a world ends it too.
        boolean affected = client.field_1724 != null && client.field_1724.method_6059(ModEffects.UNKNOWN);
        if (affected != active) {
            active = affected;
            BrineBex.LOGGER.info("[BrineBex] ??? {}", affected ? "began" : "wore off");
        }
    }

    private UnknownEffectHandler() {}
}
