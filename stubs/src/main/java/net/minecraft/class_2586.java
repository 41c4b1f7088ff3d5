package net.minecraft;

/* Stand-in for Minecraft's BlockEntity (intermediary class_2586): extra data at one block position. */
public abstract class class_2586 {
    private final class_2591<?> type;
    /** pos */
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    /** world */
    protected class_1937 field_11863;

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return type;
    }
}
