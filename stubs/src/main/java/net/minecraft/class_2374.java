package net.minecraft;

/* Stand-in for Minecraft's Position (intermediary class_2374): something with double x/y/z. */
public interface class_2374 {
    /** getX */
    double method_10216();

    /** getY */
    double method_10214();

    /** getZ */
    double method_10215();
}
