package net.minecraft;

/* Stand-in for Minecraft's Registries (intermediary class_7923): the static registries (standin.SimpleRegistry). */
public class class_7923 {
    /** LOOT_CONDITION_TYPE */
    public static final class_2378<class_5342> field_41135 = create("loot_condition_type");
    /** SOUND_EVENT */
    public static final class_2378<class_3414> field_41172 = create("sound_event");
    /** PARTICLE_TYPE */
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type");
    /** FLUID (defaulted: empty) */
    public static final class_2378<class_3611> field_41173 = standin.SimpleRegistry.createStatic(class_7924.field_41270, "empty");
    /** STATUS_EFFECT */
    public static final class_2378<class_1291> field_41174 = create("mob_effect");
    /** BLOCK (defaulted: air) */
    public static final class_2378<class_2248> field_41175 = standin.SimpleRegistry.createStatic(class_7924.field_41254, "air");
    /** ENTITY_TYPE (defaulted: pig) */
    public static final class_2378<class_1299<?>> field_41177 = standin.SimpleRegistry.createStatic(class_7924.field_41266, "pig");
    /** ITEM (defaulted: air) */
    public static final class_2378<class_1792> field_41178 = standin.SimpleRegistry.createStatic(class_7924.field_41197, "air");
    /** POTION */
    public static final class_2378<class_1842> field_41179 = create("potion");
    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = create("menu");
    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = create("recipe_type");
    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    /** ATTRIBUTE */
    public static final class_2378<class_1320> field_41190 = create("attribute");
    /** ITEM_GROUP */
    public static final class_2378<class_1761> field_44687 = standin.SimpleRegistry.createStatic(class_7924.field_44688, null);

    /** BLOCK_ENTITY_TYPE */
    public static final class_2378<class_2591<?>> field_41181 = standin.SimpleRegistry.createStatic(class_7924.field_41255, null);

    /**
     * Unlike Minecraft's Registries, no bootstrap of vanilla entries is passed, and null is given
     * as the default id for these plain registries.
     */
    private static <T> class_2378<T> create(String id) {
        return standin.SimpleRegistry.createStatic(class_5321.method_29180(class_2960.method_60656(id)), null);
    }
}
