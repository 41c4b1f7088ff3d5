/*
 * Registers only a few of vanilla's many particle types, each under its vanilla id in the particle
 * type registry when the class loads.
 */
package net.minecraft;

/* Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the vanilla particle types the mod uses, under their real ids. */
public class class_2398 {
    /**
     * Vanilla gives this type codecs for its block-state effect; this empty subclass adds none of
     * its own.
     */
    public static final class_2396<class_2388> field_11217 = register("block", new class_2396<class_2388>(false) { });
    public static final class_2400 field_11205 = register("crit", new class_2400(false));
    public static final class_2400 field_11207 = register("end_rod", new class_2400(false));
    public static final class_2400 field_11209 = register("damage_indicator", new class_2400(true));
    public static final class_2400 field_11211 = register("happy_villager", new class_2400(false));
    public static final class_2400 field_11214 = register("portal", new class_2400(false));
    public static final class_2400 field_11216 = register("dragon_breath", new class_2400(false));
    public static final class_2400 field_11221 = register("explosion_emitter", new class_2400(true));
    public static final class_2400 field_11233 = register("squid_ink", new class_2400(true));
    public static final class_2400 field_11236 = register("explosion", new class_2400(true));
    public static final class_2400 field_11240 = register("flame", new class_2400(false));
    public static final class_2400 field_11246 = register("item_slime", new class_2400(false));
    public static final class_2400 field_11248 = register("firework", new class_2400(false));
    public static final class_2400 field_17741 = register("composter", new class_2400(false));
    public static final class_2400 field_20535 = register("falling_honey", new class_2400(false));
    public static final class_2400 field_22246 = register("soul_fire_flame", new class_2400(false));
    public static final class_2400 field_22248 = register("crimson_spore", new class_2400(false));
    public static final class_2400 field_22249 = register("warped_spore", new class_2400(false));
    public static final class_2400 field_28479 = register("glow", new class_2400(false));
    public static final class_2400 field_38002 = register("sculk_soul", new class_2400(false));

    private static <T extends class_2396<?>> T register(String id, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), type);
    }
}
