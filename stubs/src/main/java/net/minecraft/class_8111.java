package net.minecraft;

/* Stand-in for Minecraft's DamageTypes (intermediary class_8111): keys of the vanilla damage types the mod and host use. */
public interface class_8111 {
    class_5321<class_8110> field_42320 = of("player_attack");
    class_5321<class_8110> field_42323 = of("mob_projectile");
    class_5321<class_8110> field_42340 = of("in_wall");
    class_5321<class_8110> field_42344 = of("cactus");
    class_5321<class_8110> field_42345 = of("fall");
    class_5321<class_8110> field_42348 = of("generic");
    class_5321<class_8110> field_42349 = of("magic");
    class_5321<class_8110> field_42355 = of("stalagmite");
    class_5321<class_8110> field_42360 = of("mob_attack");

    private static class_5321<class_8110> of(String id) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(id));
    }
}
