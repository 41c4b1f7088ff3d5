package net.minecraft;

/* Stand-in for Minecraft's PressurePlateBlock (intermediary class_2440): a pressure plate of a block set type. */

public class class_2440 extends class_2248 {
    private final class_8177 blockSetType;
    private static final class_265 SHAPE = method_9541(1.0, 0.0, 1.0, 15.0, 1.0, 15.0);

    public class_2440(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12484, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12484);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Vanilla uses a half-pixel-tall shape while powered; here it is always one pixel.
        return SHAPE;
    }
}
