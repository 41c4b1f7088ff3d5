package net.minecraft;

/* Stand-in for Minecraft's WorldProperties (intermediary class_5217): a world's weather and clock. */
public interface class_5217 {
    /** isRaining */
    boolean method_156();

    /** getTimeOfDay */
    long method_217();
}
