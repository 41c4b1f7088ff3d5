package net.minecraft;

/* Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941): names the value type of a tracked datum. */
public interface class_2941<T> {
    /** Returns the value to store (immutable values are stored as they are). */
    default T method_12714(T value) {
        return value;
    }
}
