package net.minecraft;

/* Stand-in for Minecraft's WallHangingSignBlock (intermediary class_7715): a hanging sign fixed to a wall. */

public class class_7715 extends class_2478 {
    public class_7715(class_4719 type, class_4970.class_2251 settings) {
        super(type, settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12508);
    }
}
