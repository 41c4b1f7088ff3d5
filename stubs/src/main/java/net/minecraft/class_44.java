package net.minecraft;

/* Stand-in for Minecraft's ConstantLootNumberProvider (intermediary class_44): always the same number. */
public record class_44(float comp_1851) implements class_5658 {
    /** create */
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    @Override
    public float method_32454(class_47 context) {
        return comp_1851;
    }
}
