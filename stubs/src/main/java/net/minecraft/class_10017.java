package net.minecraft;

/* Stand-in for Minecraft's EntityRenderState (intermediary class_10017): what a renderer copies from an entity for one frame. */
public class class_10017 {
    /** x, y, z: the entity's interpolated position. */
    public double field_53325;
    public double field_53326;
    public double field_53327;
    /** age: ticks lived plus the frame's tick delta. */
    public float field_53328;
    /** width, height of the entity's box. */
    public float field_53329;
    public float field_53330;
}
