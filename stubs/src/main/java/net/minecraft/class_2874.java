package net.minecraft;

/* Stand-in for Minecraft's DimensionType (intermediary class_2874): a dimension's scale, height range and clock. */
public record class_2874(double coordinateScale, int minY, int height, boolean fixedTime) {
    /** getCoordinateScaleFactor: how far one block in {@code fromDimension} is in {@code toDimension}. */
    public static double method_31109(class_2874 fromDimension, class_2874 toDimension) {
        return fromDimension.coordinateScale() / toDimension.coordinateScale();
    }
}
