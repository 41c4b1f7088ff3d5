package net.minecraft;

/* Stand-in for Minecraft's SaplingBlock (intermediary class_2473): a sapling that grows in two stages into a tree. */

public class class_2473 extends class_2261 {
    /** STAGE */
    public static final class_2758 field_10641 = class_2741.field_12549;
    private static final class_265 SHAPE = method_9541(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);

    /** generator */
    protected final class_8813 generator;

    public class_2473(class_8813 generator, class_4970.class_2251 settings) {
        super(settings);
        this.generator = generator;
        this.method_9590(this.field_10647.method_11664().method_11657(field_10641, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10641);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /** randomTick: the host has no light levels, so the sapling always has enough light */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(7) == 0) {
            this.method_10507(world, pos, state, random);
        }
    }

    /** generate: first the next stage, then the tree */
    public void method_10507(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        if (state.method_11654(field_10641) == 0) {
            world.method_8652(pos, state.method_28493(field_10641), 4);
        } else if (generator != null) {
            generator.generate(world, pos, state, random);
        }
    }
}
