/*
 * Declares the trapdoor's facing, open, half, powered and waterlogged properties; unlike the
 * game's trapdoor, it has no opening on use or redstone.
 */
package net.minecraft;

/* Stand-in for Minecraft's TrapdoorBlock (intermediary class_2533): a trapdoor of a block set type. */

public class class_2533 extends class_2248 {
    private final class_8177 blockSetType;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12537, false)
                .method_11657(class_2741.field_12518, class_2760.field_12617)
                .method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12537, class_2741.field_12518, class_2741.field_12484, class_2741.field_12508);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }
}
