package net.minecraft;

/* Stand-in for Minecraft's BlockEntity (intermediary class_2586): extra data at one block position. */
public abstract class class_2586 {
    private final class_2591<?> type;
    /** pos */
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    /** world */
    protected class_1937 field_11863;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return type;
    }

    /** getPos */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getCachedState */
    public class_2680 method_11010() {
        return cachedState;
    }

    /** setCachedState */
    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    /** getWorld */
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    /** isRemoved */
    public boolean method_11015() {
        return removed;
    }

    /** markRemoved */
    public void method_11012() {
        this.removed = true;
    }

    /** markDirty: nothing to save in the host */
    public void method_5431() {
    }
}
