package net.minecraft;

/* Stand-in for Minecraft's FenceBlock (intermediary class_2354): a fence that joins its neighbours. */

public class class_2354 extends class_2248 {
    /**
     * Unlike Minecraft, which sets the side properties from the neighbours, this stub never
     * changes them from false.
     */
    public class_2354(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12489, false)
                .method_11657(class_2741.field_12487, false)
                .method_11657(class_2741.field_12540, false)
                .method_11657(class_2741.field_12527, false)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12489, class_2741.field_12487, class_2741.field_12527, class_2741.field_12540, class_2741.field_12508);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }
}
