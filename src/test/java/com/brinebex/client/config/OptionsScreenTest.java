package com.brinebex.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;

import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_5676;

import org.junit.jupiter.api.Test;

/**
 * The Options menu's World Evils button (OptionsScreenButton) opens BrineBexOptionsScreen on the
 * server's config; a change made there reaches the server's ConfigManager only from a player who
 * may edit it.
 */
class OptionsScreenTest {

    @Test
    void aChangeMadeInTheScreenReachesTheServer() {
        BrineBexConfig before = ConfigManager.active().copy();
        class_3222 player = TestGame.connection().serverPlayer();
        player.setPermissionLevel(2);
        try {
            BrineBexOptionsScreen screen = openWorldEvilsScreen();
            List<class_5676<?>> controls = controls(screen);
            // The controls show the server's values: offline spread first, spread rate seventh.
            assertEquals(before.offlineSpread, controls.get(0).method_32603());
            assertEquals(before.spreadRate, controls.get(6).method_32603());

            click(screen, controls.get(0));
            screen.method_25419();
            assertInstanceOf(class_429.class, class_310.method_1551().field_1755);
            TestGame.tick(1);
            assertEquals(!before.offlineSpread, ConfigManager.active().offlineSpread);
        } finally {
            ConfigManager.apply(TestGame.server(), before);
            player.setPermissionLevel(0);
            class_310.method_1551().method_1507(null);
        }
    }

    @Test
    void anEditFromAPlayerWhoMayNotEditIsRefusedAndResynced() {
        BrineBexConfig before = ConfigManager.active().copy();
        class_3222 player = TestGame.connection().serverPlayer();
        player.setPermissionLevel(0);
        BrineBexOptionsScreen screen = openWorldEvilsScreen();
        // Read-only: the controls are disabled, so a click changes nothing and closing pushes nothing.
        class_5676<?> offlineSpread = controls(screen).get(0);
        assertFalse(offlineSpread.field_22763);
        click(screen, offlineSpread);
        assertEquals(before.offlineSpread, offlineSpread.method_32603());
        screen.method_25419();
        class_310.method_1551().method_1507(null);

        // A client that pushes anyway is refused, told so, and sent the server's config again.
        BrineBexConfig shown = ClientConfigState.synced();
        BrineBexConfig edited = shown.copy();
        edited.spreadRate = before.spreadRate * 2;
        ClientConfigState.push(edited);
        TestGame.tick(1);
        assertEquals(before.spreadRate, ConfigManager.active().spreadRate);
        assertNotSame(shown, ClientConfigState.synced());
        assertEquals(before.spreadRate, ClientConfigState.synced().spreadRate);
        assertEquals("You don't have permission to change the World Evils settings.",
                player.getReceivedMessages().get(player.getReceivedMessages().size() - 1).getString());
    }

    /** Opens the Options menu and clicks its World Evils button, once the client knows the server's config. */
    private static BrineBexOptionsScreen openWorldEvilsScreen() {
        ClientConfigState.requestRefresh();
        TestGame.tick(1);
        class_310 client = class_310.method_1551();
        client.method_1507(new class_429(null, client.field_1690));
        class_339 button = Screens.getButtons(client.field_1755).stream()
                .filter(widget -> widget.method_25369().getString().equals("World Evils..."))
                .findFirst().orElseThrow();
        click(client.field_1755, button);
        return assertInstanceOf(BrineBexOptionsScreen.class, client.field_1755);
    }

    private static List<class_5676<?>> controls(class_437 screen) {
        return Screens.getButtons(screen).stream()
                .filter(widget -> widget instanceof class_5676<?>)
                .<class_5676<?>>map(widget -> (class_5676<?>) widget)
                .toList();
    }

    private static void click(class_437 screen, class_339 widget) {
        screen.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }
}
