package net.minecraft;

/* Stand-in for Minecraft's SnowBlock (intermediary class_2488): snow in one to eight layers. */

public class class_2488 extends class_2248 {
    /** LAYERS */
    public static final class_2758 field_11518 = class_2741.field_12536;

    public class_2488(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11518, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11518);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(0.0, 0.0, 0.0, 16.0, state.method_11654(field_11518) * 2.0, 16.0);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(0.0, 0.0, 0.0, 16.0, (state.method_11654(field_11518) - 1) * 2.0, 16.0);
    }

    /** canReplace: snow of this block takes its own item as one more layer, up to eight */
    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        if (context.method_8041().method_31574(method_8389())) {
            return state.method_11654(field_11518) < 8;
        }
        return super.method_9616(state, context);
    }

    /** getPlacementState: one more layer on snow of this block already there, else one layer */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 there = ctx.method_8045().method_8320(ctx.method_8037());
        if (there.method_27852(this)) {
            return there.method_11657(field_11518, there.method_11654(field_11518) + 1);
        }
        return super.method_9605(ctx);
    }

    /** canPlaceAt: on a full top face or on a full stack of snow, never on ice */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 belowPos = pos.method_10074();
        class_2680 below = world.method_8320(belowPos);
        if (below.method_27852(class_2246.field_10295) || below.method_27852(class_2246.field_10225)) {
            return false;
        }
        if (below.method_27852(class_2246.field_10114)) {
            return true;
        }
        return below.method_26206(world, belowPos, class_2350.field_11036)
                || below.method_27852(this) && below.method_11654(field_11518) == 8;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564()
                : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }
}
