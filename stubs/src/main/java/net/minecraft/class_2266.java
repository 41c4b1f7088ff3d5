package net.minecraft;

/* Stand-in for Minecraft's CactusBlock (intermediary class_2266): a cactus that grows up to three high on sand. */

public class class_2266 extends class_2248 {
    /** AGE */
    public static final class_2758 field_10709 = class_2741.field_12498;
    private static final class_265 SHAPE = method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    public class_2266(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10709, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10709);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_26184(world, pos)) {
            world.method_22352(pos, true);
        }
    }

    /** getStateForNeighborUpdate: a cactus that can no longer stand breaks on its next tick */
    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (!state.method_26184(world, pos)) {
            tickView.method_64310(pos, this, 1);
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    /** randomTick: grows one block up when old enough and fewer than three tall */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2338 above = pos.method_10084();
        if (!world.method_22347(above)) {
            return;
        }
        int height = 1;
        while (world.method_8320(pos.method_10087(height)).method_27852(this)) {
            height++;
        }
        if (height >= 3) {
            return;
        }
        int age = state.method_11654(field_10709);
        if (age == 15) {
            world.method_8652(above, this.method_9564(), 3);
            // Unlike Minecraft's CactusBlock, which sends a neighbor update to the new top block
            // after resetting the age, this stub sends none.
            world.method_8652(pos, state.method_11657(field_10709, 0), 4);
        } else {
            world.method_8652(pos, state.method_11657(field_10709, age + 1), 4);
        }
    }

    /** onEntityCollision: the spines hurt */
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world instanceof class_3218 serverWorld) {
            entity.method_64397(serverWorld, world.method_48963().method_48826(), 1.0F);
        }
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2338 side = pos.method_10093(direction);
            if (world.method_8320(side).method_51367() || world.method_8316(side).method_15767(class_3486.field_15518)) {
                return false;
            }
        }
        class_2680 below = world.method_8320(pos.method_10074());
        return (below.method_27852(class_2246.field_10029) || below.method_26164(class_3481.field_15466))
                && !world.method_8320(pos.method_10084()).method_51176();
    }
}
