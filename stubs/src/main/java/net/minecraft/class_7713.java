package net.minecraft;

/* Stand-in for Minecraft's HangingSignBlock (intermediary class_7713): a sign hanging under a block. */

public class class_7713 extends class_2478 {
    /**
     * Unlike Minecraft's HangingSignBlock, this stub overrides no placement state, outline shape
     * or support check.
     */
    public class_7713(class_4719 type, class_4970.class_2251 settings) {
        super(type, settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12532, 0)
                .method_11657(class_2741.field_12493, false)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12532, class_2741.field_12493, class_2741.field_12508);
    }
}
