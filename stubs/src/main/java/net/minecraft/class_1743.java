package net.minecraft;

/* Stand-in for Minecraft's AxeItem (intermediary class_1743): a mining tool for the blocks in minecraft:mineable/axe. */
public class class_1743 extends class_1766 {
    public class_1743(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, mineable("axe"), attackDamage, attackSpeed, settings);
    }
}
