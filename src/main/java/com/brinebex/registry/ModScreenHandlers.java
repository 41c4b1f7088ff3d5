/*
 * Registers the altar screen handler type as brinebex:altar using Fabric's
 * ExtendedScreenHandlerType, which decodes the extra opening data with class_9135.field_48550 and
 * passes it to AltarScreenHandler along with the sync id and player inventory; the empty init only
 * forces class initialization.
 */
package com.brinebex.registry;

import com.brinebex.screen.AltarScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9135;

public final class ModScreenHandlers {
    public static final class_3917<AltarScreenHandler> ALTAR = class_2378.method_10230(
        class_7923.field_41187,
        class_2960.method_60655("brinebex", "altar"),
        new ExtendedScreenHandlerType<>(
            (syncId, inventory, data) -> new AltarScreenHandler(syncId, inventory, data),
            class_9135.field_48550
        )
    );

    private ModScreenHandlers() {}
    public static void init() {}
}
