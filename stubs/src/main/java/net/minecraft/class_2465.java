package net.minecraft;

/* Stand-in for Minecraft's PillarBlock (intermediary class_2465): a block along an axis, like a log. */

public class class_2465 extends class_2248 {
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_11459 = class_2741.field_12496;

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11459, class_2350.class_2351.field_11052));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11459);
    }
}
