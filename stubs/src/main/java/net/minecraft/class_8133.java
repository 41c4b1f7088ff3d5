package net.minecraft;

/* Stand-in for Minecraft's LayoutWidget (intermediary class_8133): a widget that positions other widgets. */

import java.util.function.Consumer;

public interface class_8133 extends class_8021 {
    /** forEachElement: the direct children. */
    void method_48227(Consumer<class_8021> consumer);

    @Override
    default void method_48206(Consumer<class_339> consumer) {
        method_48227(element -> element.method_48206(consumer));
    }

    /** refreshPositions: lays the children out again (nested layouts first). */
    default void method_48222() {
        method_48227(element -> {
            if (element instanceof class_8133 layout) {
                layout.method_48222();
            }
        });
    }
}
