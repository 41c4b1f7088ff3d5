/*
 * Lantern block with HANGING and WATERLOGGED states, both false at first; hanging selects the
 * raised shape and the support above.
 */
package net.minecraft;

/* Stand-in for Minecraft's LanternBlock (intermediary class_3749): a lantern standing on or hanging from a block. */

public class class_3749 extends class_2248 {
    /** HANGING */
    public static final class_2746 field_16545 = class_2741.field_16561;
    /**
     * Single boxes over the full outline; the game's lantern shapes join a wider body to a
     * narrower top.
     */
    private static final class_265 STANDING_SHAPE = method_9541(5.0, 0.0, 5.0, 11.0, 9.0, 11.0);
    private static final class_265 HANGING_SHAPE = method_9541(5.0, 1.0, 5.0, 11.0, 10.0, 11.0);

    public class_3749(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_16545, false)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_16545, class_2741.field_12508);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(field_16545) ? HANGING_SHAPE : STANDING_SHAPE;
    }

    /** canPlaceAt: the block above (hanging) or below (standing) offers a small square */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 towardsSupport = state.method_11654(field_16545) ? class_2350.field_11036 : class_2350.field_11033;
        return class_2527.sideCoversSmallSquare(world, pos.method_10093(towardsSupport), towardsSupport.method_10153());
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }
}
