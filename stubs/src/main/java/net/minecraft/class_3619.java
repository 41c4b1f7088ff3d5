package net.minecraft;

/* Stand-in for Minecraft's PistonBehavior (intermediary class_3619): how a block reacts to a piston. */
public enum class_3619 {
    /** NORMAL */
    field_15974,
    /** DESTROY */
    field_15971,
    /** BLOCK */
    field_15972,
    /** IGNORE */
    field_15975,
    /** PUSH_ONLY */
    field_15970
}
