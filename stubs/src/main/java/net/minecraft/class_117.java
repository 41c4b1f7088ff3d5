package net.minecraft;

import java.util.function.BiFunction;

/* Stand-in for Minecraft's LootFunction (intermediary class_117): changes a generated stack. */
public interface class_117 extends BiFunction<class_1799, class_47, class_1799> {
    /** Stand-in for LootFunction.Builder. */
    interface class_118 {
        /** build */
        class_117 method_515();
    }
}
