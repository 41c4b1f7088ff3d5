package net.minecraft;

/* Stand-in for Minecraft's FallingBlock (intermediary class_2346): sand-like blocks that fall (instantly: the host has no falling-block entity). */

public abstract class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    /** onBlockAdded: check for a fall after the fall delay (2 ticks). */
    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        world.method_64310(pos, this, 2);
    }

    /** getStateForNeighborUpdate: check for a fall again after the fall delay. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        tickView.method_64310(pos, this, 2);
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    /** scheduledTick: with room below, the block drops to the first position above a block it cannot fall through. */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!canFallThrough(world.method_8320(pos.method_10074())) || pos.method_10264() < world.method_31607()) {
            return;
        }
        class_2338 landing = pos.method_10074();
        while (landing.method_10264() > world.method_31607() && canFallThrough(world.method_8320(landing.method_10074()))) {
            landing = landing.method_10074();
        }
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8652(landing, state, 3);
    }

    /** canFallThrough: air, liquids and replaceable blocks. */
    private static boolean canFallThrough(class_2680 state) {
        return state.method_26215() || !state.method_26227().method_15769() || state.method_45474();
    }

    /** getColor: the dust colour */
    public abstract int method_10130(class_2680 state, class_1922 world, class_2338 pos);
}
