package net.minecraft;

/* Stand-in for Minecraft's RegistryKeys (intermediary class_7924): the keys of the registries the mod names. */
public class class_7924 {
    /** ITEM */
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    /** BIOME */
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
    /** CONFIGURED_FEATURE */
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = of("worldgen/configured_feature");
    /** BLOCK */
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    /** ENCHANTMENT */
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    /** ENTITY_TYPE */
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    /** FLUID */
    public static final class_5321<class_2378<class_3611>> field_41270 = of("fluid");
    /** DAMAGE_TYPE */
    public static final class_5321<class_2378<class_8110>> field_42534 = of("damage_type");
    /** ITEM_GROUP */
    public static final class_5321<class_2378<class_1761>> field_44688 = of("item_group");
    /** LOOT_TABLE */
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");

    /** BLOCK_ENTITY_TYPE */
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(class_2960.method_60656(id));
    }
}
