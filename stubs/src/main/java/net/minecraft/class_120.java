package net.minecraft;

import java.util.List;

/* Stand-in for Minecraft's ConditionalLootFunction (intermediary class_120): a loot function applied when its conditions pass. */
public abstract class class_120 implements class_117 {
    private final List<class_5341> conditions;

    protected class_120(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /** process */
    protected abstract class_1799 method_522(class_1799 stack, class_47 context);

    @Override
    public final class_1799 apply(class_1799 stack, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return stack;
            }
        }
        return method_522(stack, context);
    }

    /** Stand-in for ConditionalLootFunction.Builder. */
    public abstract static class class_121<T extends class_121<T>> implements class_117.class_118 {
        private final List<class_5341> conditions = new java.util.ArrayList<>();

        /** The conditions given so far. */
        protected List<class_5341> conditions() {
            return conditions;
        }
    }
}
