package net.minecraft;

/* Stand-in for Minecraft's EquipmentType (intermediary class_8051): the armor piece kinds and their base durability. */
public enum class_8051 {
    /** HELMET */
    field_41934(11),
    /** CHESTPLATE */
    field_41935(16),
    /** LEGGINGS */
    field_41936(15),
    /** BOOTS */
    field_41937(13);

    private final int baseMaxDamage;

    class_8051(int baseMaxDamage) {
        this.baseMaxDamage = baseMaxDamage;
    }

    /** getMaxDamage(multiplier) */
    public int method_56690(int multiplier) {
        return baseMaxDamage * multiplier;
    }
}
