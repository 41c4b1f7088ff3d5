package net.minecraft;

/* Stand-in for Minecraft's UniformLootNumberProvider (intermediary class_5662): a uniform draw between two bounds. */
public record class_5662(class_5658 comp_1865, class_5658 comp_1866) implements class_5658 {
    /** create */
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(class_44.method_32448(min), class_44.method_32448(max));
    }

    /** nextFloat: in [min, max). */
    @Override
    public float method_32454(class_47 context) {
        float min = comp_1865.method_32454(context);
        float max = comp_1866.method_32454(context);
        return min >= max ? min : min + context.method_294().method_43057() * (max - min);
    }

    /** nextInt: in [min, max], both included. */
    @Override
    public int method_366(class_47 context) {
        int min = comp_1865.method_366(context);
        int max = comp_1866.method_366(context);
        return min >= max ? min : min + context.method_294().method_43048(max - min + 1);
    }
}
