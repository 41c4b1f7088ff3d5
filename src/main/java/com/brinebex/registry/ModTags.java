/*
 * Declares tag keys under the brinebex namespace for the block, item and entity-type registries,
 * each built with class_6862.method_40092 from a class_7924 registry key and an id. Nothing is
 * registered: each constant only pairs a registry with an id, so code can test membership while
 * the tag contents come from data. The keys fall into block groups, item repair groups, and entity
 * groups for evil mobs and conversion sources.
 */
package com.brinebex.registry;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ModTags {
    private ModTags() {}

    /**
     * Only the id brinebex:evil_ground is fixed here; which blocks the tag holds comes from tag
     * data loaded with the world, and if no data defines it, the tag is empty and every membership
     * test returns false.
     */
    public static final class_6862<class_2248> EVIL_GROUND =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "evil_ground"));

    /** Blocks mineable with both pickaxe and axe. */
    public static final class_6862<class_2248> PICKAXE_AXE_MINEABLE =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "mineable/pickaxe_axe"));

    // --- Repair-ingredient tags ---
    public static final class_6862<class_1792> REPAIRS_DEMONITE =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("brinebex", "repairs_demonite"));
    /**
     * Like REPAIRS_DEMONITE, this is an item-registry key whose id is the field name in lower
     * case, as with every repair tag in this class.
     */
    public static final class_6862<class_1792> REPAIRS_CRIMTANE =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("brinebex", "repairs_crimtane"));

    // --- Mob tags ---
    public static final class_6862<class_1299<?>> EVIL_MOBS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "evil_mobs"));
    /**
     * Entity-type key; nothing in this class ties it to EVIL_MOBS, so any overlap between the two
     * is decided by the tag data alone.
     */
    public static final class_6862<class_1299<?>> CORRUPTION_MOBS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "corruption_mobs"));
    public static final class_6862<class_1299<?>> CRIMSON_MOBS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "crimson_mobs"));
    public static final class_6862<class_1299<?>> HALLOW_MOBS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "hallow_mobs"));
    /**
     * These biome-group entity keys have block counterparts below with matching prefixes, but each
     * pair consists of separate tags over separate registries.
     */
    public static final class_6862<class_1299<?>> ASTRAL_MOBS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "astral_mobs"));

    public static final class_6862<class_1299<?>> SOUL_PREY =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "soul_prey"));

    // --- More repair-ingredient tags ---
    public static final class_6862<class_1792> REPAIRS_HALLOWED =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("brinebex", "repairs_hallowed"));
    /**
     * A second group of item repair keys, declared after the mob tags; field order has no effect
     * here because each key is independent.
     */
    public static final class_6862<class_1792> REPAIRS_ASTRAL =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("brinebex", "repairs_astral"));
    public static final class_6862<class_1792> REPAIRS_VEIN_BURSTER =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("brinebex", "repairs_vein_burster"));
    public static final class_6862<class_1792> REPAIRS_PERFECT_DARK =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("brinebex", "repairs_perfect_dark"));

    /**
     * Block-registry key for the corruption group; any link to EVIL_GROUND, such as one tag
     * listing the other, exists only in tag data.
     */
    public static final class_6862<class_2248> CORRUPTION_BLOCKS =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "corruption_blocks"));
    public static final class_6862<class_2248> CRIMSON_BLOCKS =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "crimson_blocks"));
    public static final class_6862<class_2248> HALLOW_BLOCKS =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "hallow_blocks"));
    public static final class_6862<class_2248> ASTRAL_BLOCKS =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "astral_blocks"));

    // --- Conversion source tags ---
    public static final class_6862<class_1299<?>> CONVERTIBLE_HUMANOIDS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_humanoids"));
    /**
     * Each CONVERTIBLE_ key names one group of entity types as a conversion source; what a member
     * turns into is not stored in the key and is left to the code that reads it.
     */
    public static final class_6862<class_1299<?>> CONVERTIBLE_SPIDERS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_spiders"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_SQUIDS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_squids"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_FLOATY =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_floaty"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_FROGS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_frogs"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_PHANTOMS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_phantoms"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_SLIMES =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_slimes"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_HORSES =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_horses"));
    public static final class_6862<class_1299<?>> CONVERTIBLE_BATS =
        class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("brinebex", "convertible_bats"));

}
