package net.minecraft;

/* Stand-in for Minecraft's HorseEntity (intermediary class_1498): a horse with a colour variant. */
public class class_1498 extends class_1496 {
    private class_5149 variant;

    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    public class_5149 method_27077() {
        return variant;
    }
}
