package net.minecraft;

import java.util.function.Predicate;

/* Stand-in for Minecraft's LootCondition (intermediary class_5341): a test of a loot context. */
public interface class_5341 extends Predicate<class_47> {
    /** getType */
    class_5342 method_29325();

    /** Stand-in for LootCondition.Builder. */
    @FunctionalInterface
    interface class_210 {
        /** build */
        class_5341 method_840();
    }
}
