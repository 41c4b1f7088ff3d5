package net.minecraft;

/* Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): hand and armor slots. */
public enum class_1304 {
    field_6173("mainhand"),
    field_6171("offhand"),
    field_6166("feet"),
    field_6172("legs"),
    field_6174("chest"),
    field_6169("head");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

}
