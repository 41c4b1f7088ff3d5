/*
 * Gives a wall torch a horizontal facing and a 5-by-10-by-5 pixel box against its support, and
 * drops it to field_10124's default state once the block behind loses its full face.
 */
package net.minecraft;

/* Stand-in for Minecraft's WallTorchBlock (intermediary class_2555): a torch fixed to the side of a block. */

public class class_2555 extends class_2527 {
    /** FACING */
    public static final class_2754<class_2350> field_11731 = class_2741.field_12481;

    public class_2555(class_2400 particle, class_4970.class_2251 settings) {
        super(particle, settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11731, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11731);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11731)) {
            case field_11035 -> method_9541(5.5, 3.0, 0.0, 10.5, 13.0, 5.0);
            case field_11039 -> method_9541(11.0, 3.0, 5.5, 16.0, 13.0, 10.5);
            case field_11034 -> method_9541(0.0, 3.0, 5.5, 5.0, 13.0, 10.5);
            default -> method_9541(5.5, 3.0, 11.0, 10.5, 13.0, 16.0);
        };
    }

    /** canPlaceAt: the block behind has a full face towards the torch */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11731);
        class_2338 support = pos.method_10093(facing.method_10153());
        return world.method_8320(support).method_26206(world, support, facing);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return direction.method_10153() == state.method_11654(field_11731) && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564()
                : state;
    }
}
