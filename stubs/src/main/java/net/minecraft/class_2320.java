package net.minecraft;

/* Stand-in for Minecraft's TallPlantBlock (intermediary class_2320): a two-block plant. */

public class class_2320 extends class_2261 {
    /** HALF */
    public static final class_2754<class_2756> field_10929 = class_2741.field_12533;

    public class_2320(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10929, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10929);
    }

    /** placeAt: sets the lower half at {@code pos} and the upper half above it */
    public static void method_10021(class_1936 world, class_2680 state, class_2338 pos, int flags) {
        class_2338 above = pos.method_10084();
        // Unlike Minecraft, which passes each half through its waterlogging step so that a tall
        // plant placed in water keeps the water, this stub sets both halves with no waterlogging.
        world.method_8652(pos, state.method_11657(field_10929, class_2756.field_12607), flags);
        world.method_8652(above, state.method_11657(field_10929, class_2756.field_12609), flags);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        if (state.method_11654(field_10929) != class_2756.field_12609) {
            return super.method_9558(state, world, pos);
        }
        class_2680 below = world.method_8320(pos.method_10074());
        return below.method_27852(this) && below.method_11654(field_10929) == class_2756.field_12607;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        class_2756 half = state.method_11654(field_10929);
        boolean towardsOtherHalf = (half == class_2756.field_12607) == (direction == class_2350.field_11036);
        if (direction.method_10166() != class_2350.class_2351.field_11052 || !towardsOtherHalf
                || neighborState.method_27852(this) && neighborState.method_11654(field_10929) != half) {
            return half == class_2756.field_12607 && direction == class_2350.field_11033 && !state.method_26184(world, pos)
                    ? class_2246.field_10124.method_9564()
                    : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
        }
        return class_2246.field_10124.method_9564();
    }
}
