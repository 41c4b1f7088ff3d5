package net.minecraft;

/* Stand-in for Minecraft's ScheduledTickView (intermediary class_10225): where block and fluid ticks are scheduled. */
public interface class_10225 {
}
