package net.minecraft;

/* Stand-in for Minecraft's WorldView (intermediary class_4538): read access to a world's blocks, biomes and height range. */
public interface class_4538 extends class_1922 {
    /** getTopY: one above the top block of column (x, z) that counts for the heightmap type. */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    /** getBottomY */
    int method_31607();

    /** getTopYInclusive */
    int method_31600();

    /** isOutOfHeightLimit */
    default boolean method_31606(class_2338 pos) {
        return pos.method_10264() < method_31607() || pos.method_10264() > method_31600();
    }

    /** isAir */
    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /** isSkyVisible: nothing that blocks movement or holds a fluid lies above the position. */
    default boolean method_8311(class_2338 pos) {
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260());
    }

    /** isSpaceEmpty: no block with a collision box intersects {@code box}. */
    boolean method_8587(class_1297 entity, class_238 box);
}
