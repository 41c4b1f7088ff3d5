package net.minecraft;

/* Stand-in for Minecraft's Heightmap (intermediary class_2902): the kinds of column top the world answers. */
public class class_2902 {
    /** Stand-in for Heightmap.Type: which blocks count as the top of a column. */
    public enum class_2903 {
        /** WORLD_SURFACE: any non-air block. */
        field_13202,
        /** MOTION_BLOCKING: blocks that stop movement, or hold a fluid. */
        field_13197,
        /** MOTION_BLOCKING_NO_LEAVES: as MOTION_BLOCKING, leaves excepted. */
        field_13203
    }
}
