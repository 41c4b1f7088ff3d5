package com.brinebex.client.config;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_437;

/**
 * Adds a button to Minecraft's Options menu that opens the
 * World Evils options screen.
 */
public final class OptionsScreenButton {

    public static void init() {
        ScreenEvents.AFTER_INIT.register(OptionsScreenButton::onScreenInit);
    }

    private static void onScreenInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight) {
        // AFTER_INIT fires after every screen's setup, so each screen other than the Options menu
        // is skipped.
        if (!(screen instanceof class_429)) return;

        // The button sits at a fixed spot in the top-left corner: x 6, y 6, 110 wide, 20 tall.
        Screens.getButtons(screen).add(net.minecraft.class_4185
                .method_46430(class_2561.method_43471("brinebex.options.button"), b -> {
                    class_310 mc = class_310.method_1551();
                    // The Options screen captured from the event is handed to the new screen.
                    mc.method_1507(new BrineBexOptionsScreen(screen));
                })
                .method_46434(6, 6, 110, 20)
                .method_46431());
    }

    private OptionsScreenButton() {}
}
