/*
 * Slab shapes by type; unlike vanilla, it adds no logic that chooses top, bottom or double on
 * placement.
 */
package net.minecraft;

/* Stand-in for Minecraft's SlabBlock (intermediary class_2482): a half block that can be top, bottom or double. */

public class class_2482 extends class_2248 {
    /** TYPE */
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;
    private static final class_265 BOTTOM_SHAPE = method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
    private static final class_265 TOP_SHAPE = method_9541(0.0, 8.0, 0.0, 16.0, 16.0, 16.0);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12485, class_2771.field_12681)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12485, class_2741.field_12508);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12679 -> TOP_SHAPE;
            case field_12681 -> BOTTOM_SHAPE;
        };
    }
}
