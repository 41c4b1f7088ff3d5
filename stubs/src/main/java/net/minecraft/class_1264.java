package net.minecraft;

/* Stand-in for Minecraft's ItemScatterer (intermediary class_1264): drops stacks into the world. */
public class class_1264 {
    /** spawn: the stack as an item entity in the middle of the block at (x, y, z), tossed in a random direction. */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        world.method_8649(new class_1542(world, x + 0.5, y + 0.5, z + 0.5, stack));
    }
}
