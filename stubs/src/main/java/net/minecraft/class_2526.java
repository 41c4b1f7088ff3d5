package net.minecraft;

/* Stand-in for Minecraft's ShortPlantBlock (intermediary class_2526): short grass, ferns and other small plants. */

public class class_2526 extends class_2261 {
    private static final class_265 SHAPE = method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    public class_2526(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
