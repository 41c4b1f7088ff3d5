package net.minecraft;

/* Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941): names the value type of a tracked datum. */
public interface class_2941<T> {
}
