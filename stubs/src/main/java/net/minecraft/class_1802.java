/*
 * Several entries are plain items in this stub, unlike Minecraft, where powder snow bucket, arrow,
 * redstone and lingering potion use their own item classes.
 */
package net.minecraft;

import java.util.function.Function;

/* Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod names, registered under their real ids. */
public class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air", class_1792::new, new class_1792.class_1793());
    /** STONE: a block item, so containers can hold a vanilla block stack */
    public static final class_1792 field_20391 = register("stone", settings -> new class_1747(class_2246.field_10340, settings), new class_1792.class_1793());
    /** POWDER_SNOW_BUCKET */
    public static final class_1792 field_27876 = register("powder_snow_bucket", class_1792::new, new class_1792.class_1793().method_7889(1));
    /** ARROW */
    public static final class_1792 field_8107 = register("arrow", class_1792::new, new class_1792.class_1793());
    /** REDSTONE */
    public static final class_1792 field_8725 = register("redstone", class_1792::new, new class_1792.class_1793());
    /** GLOWSTONE_DUST */
    public static final class_1792 field_8601 = register("glowstone_dust", class_1792::new, new class_1792.class_1793());
    /** BOOK */
    public static final class_1792 field_8529 = register("book", class_1792::new, new class_1792.class_1793());
    /** POTION */
    public static final class_1792 field_8574 = register("potion", class_1812::new, new class_1792.class_1793().method_7889(1));
    /** LINGERING_POTION */
    public static final class_1792 field_8150 = register("lingering_potion", class_1792::new, new class_1792.class_1793().method_7889(1));
    /** TIPPED_ARROW */
    public static final class_1792 field_8087 = register("tipped_arrow", class_1792::new, new class_1792.class_1793());
    /** BOW */
    public static final class_1792 field_8102 = register("bow", class_1753::new, new class_1792.class_1793().method_7895(384));
    /** BEEF */
    public static final class_1792 field_8046 = register("beef", class_1792::new, new class_1792.class_1793()
            .method_19265(new class_4174.class_4175().method_19238(3).method_19237(0.3f).method_19242()));
    /** COOKED_BEEF */
    public static final class_1792 field_8176 = register("cooked_beef", class_1792::new, new class_1792.class_1793()
            .method_19265(new class_4174.class_4175().method_19238(8).method_19237(0.8f).method_19242()));
    /** ENCHANTED_BOOK */
    public static final class_1792 field_8598 = register("enchanted_book", class_1792::new, new class_1792.class_1793()
            .method_7889(1).method_57349(class_9334.field_49643, class_9304.field_49385));

    /**
     * Stone goes through this plain path without the block-prefixed translation key, so its key is
     * item.minecraft.stone, not Minecraft's block.minecraft.stone.
     */
    private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
