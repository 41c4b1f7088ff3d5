package net.minecraft;

import java.util.Map;

/* Stand-in for Minecraft's ArmorMaterial (intermediary class_1741): durability multiplier, defense per piece, sounds, repair tag, asset. */
public final class class_1741 {
    /**
     * Unlike Minecraft's record, this stub keeps these values private with no accessors, so
     * nothing reads them back.
     */
    private final int durability;
    private final Map<class_8051, Integer> defense;
    private final int enchantmentValue;
    private final class_6880<class_3414> equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final class_6862<class_1792> repairIngredient;
    private final class_5321<class_10394> assetId;

    public class_1741(int durability, Map<class_8051, Integer> defense, int enchantmentValue, class_6880<class_3414> equipSound,
                      float toughness, float knockbackResistance, class_6862<class_1792> repairIngredient,
                      class_5321<class_10394> assetId) {
        this.durability = durability;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
        this.assetId = assetId;
    }
}
