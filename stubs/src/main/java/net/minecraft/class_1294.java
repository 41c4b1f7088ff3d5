package net.minecraft;

/* Stand-in for Minecraft's StatusEffects (intermediary class_1294): the vanilla effects the mod names, registered with their ids. */
public class class_1294 {
    /**
     * Only these seven effects are registered; Minecraft registers many more, which this stub
     * lacks.
     */
    public static final class_6880<class_1291> field_5909 = register("slowness",
            new class_1291(class_4081.field_18272, 0x8BAFE0).method_5566(class_5134.field_23719,
                    class_2960.method_60656("effect.slowness"), -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5916 = register("nausea",
            new class_1291(class_4081.field_18272, 0x551D4A));
    public static final class_6880<class_1291> field_5919 = register("blindness",
            new class_1291(class_4081.field_18272, 0x1F1F23));
    public static final class_6880<class_1291> field_5911 = register("weakness",
            new class_1291(class_4081.field_18272, 0x484D48).method_5566(class_5134.field_23721,
                    class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5899 = register("poison", new class_1291(class_4081.field_18272, 0x87A363) {
        @Override
        public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
            if (entity.method_6032() > 1.0f) {
                entity.method_64397(world, entity.method_48923().method_48831(), 1.0f);
            }
            return true;
        }

        @Override
        public boolean method_5552(int duration, int amplifier) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    });
    public static final class_6880<class_1291> field_5914 = register("health_boost",
            new class_1291(class_4081.field_18271, 0xF87D23).method_5566(class_5134.field_23716,
                    class_2960.method_60656("effect.health_boost"), 4.0, class_1322.class_1323.field_6328));

    public static final class_6880<class_1291> field_5910 = register("strength",
            new class_1291(class_4081.field_18271, 0xFFC700).method_5566(class_5134.field_23721,
                    class_2960.method_60656("effect.strength"), 3.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5912 = register("glowing",
            new class_1291(class_4081.field_18273, 0x94A061));
    private static class_6880<class_1291> register(String id, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), effect);
    }
}
