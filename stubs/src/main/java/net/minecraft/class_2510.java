package net.minecraft;

/* Stand-in for Minecraft's StairsBlock (intermediary class_2510): stairs made like a base block. */

public class class_2510 extends class_2248 {
    /** baseBlock */
    private final class_2248 baseBlock;
    /** baseBlockState */
    protected final class_2680 baseBlockState;

    /**
     * Vanilla picks facing, half and shape on placement and has stair-shaped outlines; this stub
     * overrides neither.
     */
    public class_2510(class_2680 baseState, class_4970.class_2251 settings) {
        super(settings);
        this.baseBlock = baseState.method_26204();
        this.baseBlockState = baseState;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12518, class_2760.field_12617)
                .method_11657(class_2741.field_12503, class_2778.field_12710)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12518, class_2741.field_12503, class_2741.field_12508);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }

    /** randomTick: the base block's */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        baseBlock.method_9514(state, world, pos, random);
    }

    /** hasRandomTicks: the base block's */
    @Override
    protected boolean method_9542(class_2680 state) {
        return baseBlock.method_9542(state);
    }
}
