package net.minecraft;

/* Stand-in for Minecraft's SwordItem (intermediary class_1829): a weapon of a material that wears by use. */
public class class_1829 extends class_1792 {
    public class_1829(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material.applyToolSettings(settings));
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    /** A hit costs a sword one durability. */
    @Override
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7970(1, attacker, class_1304.field_6173);
    }

    /** Mining with a sword costs two durability (server side only). */
    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236) {
            stack.method_7970(2, miner, class_1304.field_6173);
        }
        return true;
    }
}
