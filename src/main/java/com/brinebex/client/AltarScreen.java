package com.brinebex.client;

import com.brinebex.screen.AltarScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The altar's screen. {@link AltarScreenHandler} lays out its grid, result slot and inventory like
 * the crafting table, so the screen draws on the crafting table's background.
 */
public class AltarScreen extends class_465<AltarScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/crafting_table.png");

    public AltarScreen(AltarScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The title starts over the grid, as on the crafting table.
        field_25267 = 29;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The texture sheet is 256x256; the background is its top-left corner.
        context.method_25290(class_1921::method_62277, TEXTURE, field_2776, field_2800, 0.0F, 0.0F,
                field_2792, field_2779, 256, 256);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The tooltip of the stack under the mouse goes on top of everything else.
        method_2380(context, mouseX, mouseY);
    }
}
