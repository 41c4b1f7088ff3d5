package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* Stand-in for Minecraft's LeafEntry (intermediary class_85): a weighted entry that generates stacks and runs its functions on them. */
public abstract class class_85 extends class_79 {
    private final int weight;
    private final List<class_117> functions;

    protected class_85(int weight, List<class_5341> conditions, List<class_117> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = List.copyOf(functions);
    }

    /** generateLoot: the entry's own stacks, before functions. */
    protected abstract void method_426(Consumer<class_1799> consumer, class_47 context);

    /** The choice's weight (quality and luck are not modelled). */
    int weight() {
        return weight;
    }

    /** Generates the stacks, each passed through the functions in order. */
    void generate(Consumer<class_1799> consumer, class_47 context) {
        method_426(stack -> {
            class_1799 result = stack;
            for (class_117 function : functions) {
                result = function.apply(result, context);
            }
            consumer.accept(result);
        }, context);
    }

    /** Whether the entry is a choice in this context. */
    boolean isChoice(class_47 context) {
        return test(context);
    }

    /** Stand-in for LeafEntry.Builder. */
    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
        private int weight = 1;
        private final List<class_117> functions = new ArrayList<>();

        /** weight */
        public T method_437(int weight) {
            this.weight = weight;
            return method_418();
        }

        /** apply(function) */
        public T method_438(class_117.class_118 function) {
            functions.add(function.method_515());
            return method_418();
        }

        /** The weight given so far. */
        protected int weight() {
            return weight;
        }

        /** The functions given so far. */
        protected List<class_117> functions() {
            return functions;
        }
    }
}
