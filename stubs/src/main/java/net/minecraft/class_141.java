/*
 * Sets the stack's count from the range, or adds to it; the builder only builds the setting form.
 */
package net.minecraft;

import java.util.List;

/* Stand-in for Minecraft's SetCountLootFunction (intermediary class_141): sets (or adds to) the stack's count. */
public class class_141 extends class_120 {
    private final class_5658 countRange;
    private final boolean add;

    class_141(List<class_5341> conditions, class_5658 countRange, boolean add) {
        super(conditions);
        this.countRange = countRange;
        this.add = add;
    }

    /** builder(countRange) */
    public static class_120.class_121<?> method_621(class_5658 countRange) {
        return new Builder(countRange);
    }

    @Override
    protected class_1799 method_522(class_1799 stack, class_47 context) {
        int count = countRange.method_366(context);
        stack.method_7939(add ? stack.method_7947() + count : count);
        return stack;
    }

    private static final class Builder extends class_120.class_121<Builder> {
        private final class_5658 countRange;

        Builder(class_5658 countRange) {
            this.countRange = countRange;
        }

        @Override
        public class_117 method_515() {
            return new class_141(conditions(), countRange, false);
        }
    }
}
