/*
 * Holds block tag keys, each built once when the class loads by passing a path string through the
 * private factory below; this stub declares only a subset of the block tags that the game's class
 * has.
 */
package net.minecraft;

/* Stand-in for Minecraft's BlockTags (intermediary class_3481): the vanilla block tags the mod names. */
public final class class_3481 {
    /** #stairs */
    public static final class_6862<class_2248> field_15459 = of("stairs");
    /** #saplings */
    public static final class_6862<class_2248> field_15462 = of("saplings");
    /** #stone_bricks */
    public static final class_6862<class_2248> field_15465 = of("stone_bricks");
    /** #sand */
    public static final class_6862<class_2248> field_15466 = of("sand");
    /** #ice */
    public static final class_6862<class_2248> field_15467 = of("ice");
    /** #wooden_slabs */
    public static final class_6862<class_2248> field_15468 = of("wooden_slabs");
    /** #slabs */
    public static final class_6862<class_2248> field_15469 = of("slabs");
    /** #planks */
    public static final class_6862<class_2248> field_15471 = of("planks");
    /** #logs */
    public static final class_6862<class_2248> field_15475 = of("logs");
    /** #wooden_trapdoors */
    public static final class_6862<class_2248> field_15491 = of("wooden_trapdoors");
    /** #buttons */
    public static final class_6862<class_2248> field_15493 = of("buttons");
    /** #doors */
    public static final class_6862<class_2248> field_15495 = of("doors");
    /** #wooden_stairs */
    public static final class_6862<class_2248> field_15502 = of("wooden_stairs");
    /** #leaves */
    public static final class_6862<class_2248> field_15503 = of("leaves");
    /** #walls */
    public static final class_6862<class_2248> field_15504 = of("walls");
    /** #fences */
    public static final class_6862<class_2248> field_16584 = of("fences");
    /** #nylium */
    public static final class_6862<class_2248> field_21953 = of("nylium");
    /** #climbable */
    public static final class_6862<class_2248> field_22414 = of("climbable");
    /** #campfires */
    public static final class_6862<class_2248> field_23799 = of("campfires");
    /** #pressure_plates */
    public static final class_6862<class_2248> field_24076 = of("pressure_plates");
    /** #fence_gates */
    public static final class_6862<class_2248> field_25147 = of("fence_gates");
    /** #base_stone_overworld */
    public static final class_6862<class_2248> field_25806 = of("base_stone_overworld");
    /** #base_stone_nether */
    public static final class_6862<class_2248> field_25807 = of("base_stone_nether");
    /** #dirt */
    public static final class_6862<class_2248> field_29822 = of("dirt");
    /** #incorrect_for_netherite_tool */
    public static final class_6862<class_2248> field_49925 = of("incorrect_for_netherite_tool");
    /** #incorrect_for_diamond_tool */
    public static final class_6862<class_2248> field_49926 = of("incorrect_for_diamond_tool");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id));
    }
}
