package net.minecraft;

/* Stand-in for Minecraft's DyeColor (intermediary class_1767): the sixteen dye colours, in id order. */
public enum class_1767 implements class_3542 {
    /** WHITE */
    field_7952("white"),
    /** ORANGE */
    field_7946("orange"),
    /** MAGENTA */
    field_7958("magenta"),
    /** LIGHT_BLUE */
    field_7951("light_blue"),
    /** YELLOW */
    field_7947("yellow"),
    /** LIME */
    field_7961("lime"),
    /** PINK */
    field_7954("pink"),
    /** GRAY */
    field_7944("gray"),
    /** LIGHT_GRAY */
    field_7967("light_gray"),
    /** CYAN */
    field_7955("cyan"),
    /** PURPLE */
    field_7945("purple"),
    /** BLUE */
    field_7966("blue"),
    /** BROWN */
    field_7957("brown"),
    /** GREEN */
    field_7942("green"),
    /** RED */
    field_7964("red"),
    /** BLACK */
    field_7963("black");

    private final String name;

    class_1767(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
