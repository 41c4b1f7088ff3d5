package net.minecraft;

/* Stand-in for Minecraft's RenderLayers (intermediary class_4696): the render layer each block is drawn in (solid unless set). */

import java.util.HashMap;
import java.util.Map;

public class class_4696 {
    /** BLOCKS: filled by Fabric's BlockRenderLayerMap. */
    public static final Map<class_2248, class_1921> field_21469 = new HashMap<>();

    /** getBlockLayer */
    public static class_1921 method_23679(class_2680 state) {
        class_1921 layer = field_21469.get(state.method_26204());
        return layer != null ? layer : class_1921.method_23577();
    }
}
