package net.minecraft;

/* Stand-in for Minecraft's EntityDimensions (intermediary class_4048): width, height and eye height of an entity. */
public record class_4048(float comp_2185, float comp_2186, float comp_2187, boolean comp_2189) {

    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height, height * 0.85f, false);
    }

    public class_4048 method_18383(float ratio) {
        if (comp_2189 || ratio == 1.0f) return this;
        return new class_4048(comp_2185 * ratio, comp_2186 * ratio, comp_2187 * ratio, false);
    }

    public class_238 method_30231(double x, double y, double z) {
        double half = comp_2185 / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + comp_2186, z + half);
    }

    /** The box of these dimensions standing at the position (feet centre). */
    public class_238 method_30757(class_243 pos) {
        return method_30231(pos.field_1352, pos.field_1351, pos.field_1350);
    }
}
