package net.minecraft;

/* Stand-in for Minecraft's VoxelShape (intermediary class_265): a block-space shape kept as a list of boxes. */

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** getBoundingBox */
    public class_238 method_1107() {
        if (boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        class_238 result = boxes.get(0);
        for (int i = 1; i < boxes.size(); i++) {
            result = result.method_991(boxes.get(i));
        }
        return result;
    }

    /** getBoundingBoxes */
    public List<class_238> method_1090() {
        return boxes;
    }

    /** Host: whether one of the boxes holds the whole given region. */
    boolean covers(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        for (class_238 box : boxes) {
            if (box.field_1323 <= minX && box.field_1322 <= minY && box.field_1321 <= minZ
                    && box.field_1320 >= maxX && box.field_1325 >= maxY && box.field_1324 >= maxZ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
