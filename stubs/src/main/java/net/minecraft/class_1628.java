package net.minecraft;

/* Stand-in for Minecraft's SpiderEntity (intermediary class_1628): wanders and targets players. */
public class class_1628 extends class_1588 {
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26923() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(5, new class_1379(this, 0.8));
        // Targets players in any light, whereas Minecraft's spider only targets them in the dark.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
