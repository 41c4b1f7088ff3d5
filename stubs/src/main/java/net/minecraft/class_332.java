package net.minecraft;

/* Stand-in for Minecraft's DrawContext (intermediary class_332): GUI drawing; the host draws nothing. */

import java.util.function.Function;
import org.jetbrains.annotations.Nullable;

public class class_332 {
    /** drawTexture: a region of a texture sheet, in the layer the function picks for it. */
    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        renderLayers.apply(sprite);
    }

    /** drawText: returns the x just past the text. */
    public int method_51439(class_327 textRenderer, @Nullable class_2561 text, int x, int y, int color, boolean shadow) {
        return text == null ? x : x + textRenderer.method_1727(text.getString());
    }
}
