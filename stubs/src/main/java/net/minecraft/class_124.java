package net.minecraft;

/* Stand-in for Minecraft's Formatting (intermediary class_124): the formatting codes the mod names. */
public enum class_124 {
    /** GRAY */
    field_1080(0xAAAAAA);

    private final Integer colorValue;

    class_124(Integer colorValue) {
        this.colorValue = colorValue;
    }

    /** getColorValue: the RGB colour, null for non-colour codes. */
    public Integer method_532() {
        return colorValue;
    }
}
