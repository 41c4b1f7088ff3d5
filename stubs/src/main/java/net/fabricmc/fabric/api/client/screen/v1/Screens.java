package net.fabricmc.fabric.api.client.screen.v1;

/* Stand-in for Fabric API's Screens: access to a screen's buttons. */

import java.util.List;

import net.minecraft.class_339;
import net.minecraft.class_437;

public final class Screens {
    private Screens() {
    }

    /** The screen's widgets, as a live list: a widget added to it becomes one of the screen's. */
    public static List<class_339> getButtons(class_437 screen) {
        return screen.buttons();
    }
}
