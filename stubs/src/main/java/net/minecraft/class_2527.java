package net.minecraft;

/* Stand-in for Minecraft's TorchBlock (intermediary class_2527): a standing torch with its flame particle. */

public class class_2527 extends class_2248 {
    private static final class_265 SHAPE = method_9541(6.0, 0.0, 6.0, 10.0, 10.0, 10.0);

    /** particle */
    protected final class_2400 particle;

    public class_2527(class_2400 particle, class_4970.class_2251 settings) {
        super(settings);
        // Vanilla spawns this particle with smoke on the client; this stub has no display tick.
        this.particle = particle;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /** canPlaceAt: the block below offers a small square on top */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return sideCoversSmallSquare(world, pos.method_10074(), class_2350.field_11036);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return direction == class_2350.field_11033 && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564()
                : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    /** sideCoversSmallSquare: the centre of the block's face on {@code side} is solid */
    static boolean sideCoversSmallSquare(class_1922 world, class_2338 pos, class_2350 side) {
        // Vanilla checks the sides shape, plus an unstable-bottom-center tag for the bottom face;
        // this checks the outline shape only.
        class_265 shape = world.method_8320(pos).method_26218(world, pos);
        double lo = 7.0 / 16.0;
        double hi = 9.0 / 16.0;
        double e = 1.0E-7;
        return switch (side) {
            case field_11036 -> shape.covers(lo, 1 - e, lo, hi, 1, hi);
            case field_11033 -> shape.covers(lo, 0, lo, hi, e, hi);
            case field_11043 -> shape.covers(lo, lo, 0, hi, hi, e);
            case field_11035 -> shape.covers(lo, lo, 1 - e, hi, hi, 1);
            case field_11039 -> shape.covers(0, lo, lo, e, hi, hi);
            case field_11034 -> shape.covers(1 - e, lo, lo, 1, hi, hi);
        };
    }
}
