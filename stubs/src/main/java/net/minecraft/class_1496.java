package net.minecraft;

/* Stand-in for Minecraft's AbstractHorseEntity (intermediary class_1496): horse base attributes. */
public abstract class class_1496 extends class_1429 {
    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Lacks the jump strength that Minecraft's horse attributes add.
     */
    public static class_5132.class_5133 method_26899() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 53.0)
                .method_26868(class_5134.field_23719, 0.225);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(6, new class_1379(this, 0.7));
    }
}
