/*
 * Makes shapes as plain box lists; unlike the game, a zero-thickness cuboid stays a one-box,
 * non-empty shape.
 */
package net.minecraft;

/* Stand-in for Minecraft's VoxelShapes (intermediary class_259): makers of the common shapes. */

import java.util.List;

public final class class_259 {
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));
    private static final class_265 EMPTY = new class_265(List.of());

    private class_259() {
    }

    /** fullCube */
    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    /** empty */
    public static class_265 method_1073() {
        return EMPTY;
    }

    /** cuboid, in block units */
    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        return method_1078(new class_238(minX, minY, minZ, maxX, maxY, maxZ));
    }

    /** cuboid */
    public static class_265 method_1078(class_238 box) {
        return new class_265(List.of(box));
    }
}
