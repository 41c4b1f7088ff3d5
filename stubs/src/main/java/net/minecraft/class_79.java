package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Minecraft's LootPoolEntry (intermediary class_79): a pool entry with the conditions that make it a choice. */
public abstract class class_79 {
    private final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /** Whether every condition of the entry passes. */
    protected final boolean test(class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return false;
            }
        }
        return true;
    }

    /** Stand-in for LootPoolEntry.Builder. */
    public abstract static class class_80<T extends class_80<T>> {
        private final List<class_5341> conditions = new ArrayList<>();

        /** getThisBuilder */
        protected abstract T method_418();

        /** conditionally */
        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition.method_840());
            return method_418();
        }

        /** The conditions given so far. */
        protected List<class_5341> conditions() {
            return conditions;
        }

        /** build */
        public abstract class_79 method_419();
    }
}
