package net.minecraft;

/* Stand-in for Minecraft's HoeItem (intermediary class_1794): a mining tool for the blocks in minecraft:mineable/hoe. */
public class class_1794 extends class_1766 {
    public class_1794(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, mineable("hoe"), attackDamage, attackSpeed, settings);
    }
}
