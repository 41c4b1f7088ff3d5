package net.minecraft;

/* Stand-in for Minecraft's ToolMaterial (intermediary class_9886): durability, speed, damage bonus, enchantability and repair tag of a tool tier. */
public final class class_9886 {
    /** NETHERITE */
    public static final class_9886 field_52590 = new class_9886(class_3481.field_49925, 2031, 9.0f, 4.0f, 15,
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("netherite_tool_materials")));

    private final class_6862<class_2248> incorrectBlocksForDrops;
    private final int durability;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final class_6862<class_1792> repairItems;

    public class_9886(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus,
                      int enchantmentValue, class_6862<class_1792> repairItems) {
        this.incorrectBlocksForDrops = incorrectBlocksForDrops;
        this.durability = durability;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.repairItems = repairItems;
    }

    /** A tool of this material wears out after its durability. */
    class_1792.class_1793 applyToolSettings(class_1792.class_1793 settings) {
        return settings.method_7895(durability);
    }
}
