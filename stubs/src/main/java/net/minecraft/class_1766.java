package net.minecraft;

/* Stand-in for Minecraft's MiningToolItem (intermediary class_1766): a tool of a material that wears by use. */
public class class_1766 extends class_1792 {
    public class_1766(class_9886 material, class_6862<class_2248> effectiveBlocks, float attackDamage, float attackSpeed,
                      class_1792.class_1793 settings) {
        super(material.applyToolSettings(settings));
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    /** A hit costs a tool two durability. */
    @Override
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7970(2, attacker, class_1304.field_6173);
    }

    /** Mining a block costs one durability (server side only). */
    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236) {
            stack.method_7970(1, miner, class_1304.field_6173);
        }
        return true;
    }

    static class_6862<class_2248> mineable(String tool) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/" + tool));
    }
}
