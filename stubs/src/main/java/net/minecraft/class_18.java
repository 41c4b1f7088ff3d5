package net.minecraft;

/* Stand-in for Minecraft's PersistentState (intermediary class_18): per-world saved data with a dirty flag. */

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean dirty;

    /** writeNbt */
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    /** markDirty */
    public void method_80() {
        this.dirty = true;
    }

    /**
     * Stand-in for PersistentState.Type: how to create a fresh state and how to read a saved one.
     */
    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
            class_4284 type) {
    }
}
