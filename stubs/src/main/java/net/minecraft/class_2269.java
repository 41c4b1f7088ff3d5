package net.minecraft;

/* Stand-in for Minecraft's ButtonBlock (intermediary class_2269): a button of a block set type, pressed for a number of ticks. */

public class class_2269 extends class_2248 {
    private final class_8177 blockSetType;
    private final int pressTicks;

    public class_2269(class_8177 type, int pressTicks, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.pressTicks = pressTicks;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12555, class_2738.field_12471));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12484, class_2741.field_12555);
    }
}
