package net.minecraft;

/* Stand-in for Minecraft's ChunkSectionPos (intermediary class_5742): block <-> section coordinate helpers. */
public class class_5742 {

    /** getSectionCoord(double coord) */
    public static int method_33100(double coord) {
        return class_3532.method_15357(coord) >> 4;
    }

}
