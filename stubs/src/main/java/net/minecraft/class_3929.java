package net.minecraft;

/* Stand-in for Minecraft's HandledScreens (intermediary class_3929): the screen factory of each screen handler type. */

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_3929 {
    /** PROVIDERS */
    private static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new HashMap<>();

    static {
        // The game's own screens: here only the crafting table's.
        method_17542(class_3917.field_17333, class_479::new);
    }

    /** register */
    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type,
            class_3930<M, U> provider) {
        if (field_17409.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + class_7923.field_41187.method_10221(type));
        }
    }

    /** getProvider: the factory for a type, or null (public here so the host can open screens). */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_3930<T, ?> method_17540(class_3917<T> type) {
        return (class_3930<T, ?>) field_17409.get(type);
    }

    /** Stand-in for HandledScreens.Provider. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
