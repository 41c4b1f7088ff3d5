package net.minecraft;

/* Stand-in for Minecraft's ShovelItem (intermediary class_1821): a mining tool for the blocks in minecraft:mineable/shovel. */
public class class_1821 extends class_1766 {
    public class_1821(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, mineable("shovel"), attackDamage, attackSpeed, settings);
    }
}
