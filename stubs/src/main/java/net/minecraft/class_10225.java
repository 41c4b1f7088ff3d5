package net.minecraft;

/* Stand-in for Minecraft's ScheduledTickView (intermediary class_10225): where block and fluid ticks are scheduled. */
public interface class_10225 {
    /** scheduleBlockTick: the block's scheduled tick runs {@code delay} ticks from now if it is still there. */
    void method_64310(class_2338 pos, class_2248 block, int delay);
}
