package net.minecraft;

/* Stand-in for Minecraft's ValueFirstEncoder (intermediary class_9142): writes a value into a buffer, value first. */
@FunctionalInterface
public interface class_9142<O, T> {
    void encode(T value, O buf);
}
