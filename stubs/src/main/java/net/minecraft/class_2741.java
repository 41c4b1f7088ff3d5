package net.minecraft;

/* Stand-in for Minecraft's Properties (intermediary class_2741): the shared block-state property constants. */
public class class_2741 {
    /** NORTH */
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    /** EAST */
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    /** SOUTH */
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    /** WEST */
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    /** UP */
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    /** DOWN */
    public static final class_2746 field_12546 = class_2746.method_11825("down");
    /** WATERLOGGED */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** POWERED */
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    /** OPEN */
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    /** LIT */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    /** SIGNAL_FIRE */
    public static final class_2746 field_17394 = class_2746.method_11825("signal_fire");
    /** PERSISTENT */
    public static final class_2746 field_12514 = class_2746.method_11825("persistent");
    /** HANGING */
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
    /** IN_WALL */
    public static final class_2746 field_12491 = class_2746.method_11825("in_wall");
    /** ATTACHED */
    public static final class_2746 field_12493 = class_2746.method_11825("attached");
    /** FACING */
    public static final class_2754<class_2350> field_12525 = class_2754.method_11850("facing", class_2350.class);
    /** HORIZONTAL_FACING */
    public static final class_2754<class_2350> field_12481 =
            class_2754.method_11849("facing", class_2350.class, class_2350.class_2353.field_11062);
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    /** SLAB_TYPE */
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    /** STAIR_SHAPE */
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class);
    /** BLOCK_HALF */
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    /** DOUBLE_BLOCK_HALF */
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    /** DOOR_HINGE */
    public static final class_2754<class_2750> field_12520 = class_2754.method_11850("hinge", class_2750.class);
    /** BLOCK_FACE */
    public static final class_2754<class_2738> field_12555 = class_2754.method_11850("face", class_2738.class);
    /** EAST_WALL_SHAPE */
    public static final class_2754<class_4778> field_22155 = class_2754.method_11850("east", class_4778.class);
    /** NORTH_WALL_SHAPE */
    public static final class_2754<class_4778> field_22156 = class_2754.method_11850("north", class_4778.class);
    /** SOUTH_WALL_SHAPE */
    public static final class_2754<class_4778> field_22157 = class_2754.method_11850("south", class_4778.class);
    /** WEST_WALL_SHAPE */
    public static final class_2754<class_4778> field_22158 = class_2754.method_11850("west", class_4778.class);
    /** DISTANCE_1_7 */
    public static final class_2758 field_12541 = class_2758.method_11867("distance", 1, 7);
    /** STAGE */
    public static final class_2758 field_12549 = class_2758.method_11867("stage", 0, 1);
    /** AGE_15 */
    public static final class_2758 field_12498 = class_2758.method_11867("age", 0, 15);
    /** ROTATION */
    public static final class_2758 field_12532 = class_2758.method_11867("rotation", 0, 15);
    /** LAYERS */
    public static final class_2758 field_12536 = class_2758.method_11867("layers", 1, 8);
}
