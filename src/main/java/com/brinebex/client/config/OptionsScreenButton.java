package com.brinebex.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Adds a button to Minecraft's Options menu that opens the
 * World Evils options screen.
 */
public final class OptionsScreenButton {

    public static void init(IEventBus gameBus) {
        gameBus.addListener(OptionsScreenButton::onScreenInit);
    }

    private static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        // Init.Post fires after every screen's setup, so each screen other than the Options menu
        // is skipped.
        if (!(screen instanceof OptionsScreen)) return;

        // The button sits at a fixed spot in the top-left corner: x 6, y 6, 110 wide, 20 tall.
        event.addListener(net.minecraft.client.gui.components.Button
                .builder(Component.translatable("brinebex.options.button"), b -> {
                    Minecraft mc = Minecraft.getInstance();
                    // The Options screen captured from the event is handed to the new screen.
                    mc.setScreen(new BrineBexOptionsScreen(screen));
                })
                .bounds(6, 6, 110, 20)
                .build());
    }

    private OptionsScreenButton() {}
}
