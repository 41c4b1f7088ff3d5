package net.minecraft;

/* Stand-in for Minecraft's FenceGateBlock (intermediary class_2349): a fence gate of a wood type. */

public class class_2349 extends class_2248 {
    private final class_4719 type;

    /**
     * Unlike Minecraft's gate, nothing here opens it on use or redstone; the stub only sets the
     * default state.
     */
    public class_2349(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12537, false)
                .method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12491, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12537, class_2741.field_12484, class_2741.field_12491);
    }
}
