/*
 * Builds block-to-block tables once, when the class loads, and applies them to single world
 * positions. The tables turn vanilla blocks into each Evil's counterpart and turn Evil blocks
 * back. The first static block records Hallow-to-Astral pairs. The second uses those pairs to
 * derive an Astral target from each Hallow one, then fills the dyed-colour tables, the forward
 * tables and the cleansing table. getConversion resolves a block through cross-conversion, the
 * explicit table, the dyed table, tag fallbacks and a plant rule, in that order. convert and
 * purify read the state at a position, swap it while keeping shared properties, and report the
 * change to EvilBiomeManager.
 */
package com.brinebex.convert;

import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;
import com.brinebex.world.EvilBiomeManager;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_1767;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4863;
import net.minecraft.class_4865;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Maps each vanilla block to its counterpart for every {@link WorldEvil}, plus the
 * inverse table for cleansing. This knows only about blocks.
 *
 * <p>Conversions carry block-state properties across: a trapdoor keeps which face it
 * is mounted on and whether it is open, a pillar keeps its axis.
 *
 * <p>Every Evil block is tagged with the {@link WorldEvil} that owns it. Cleansing and
 * cross-conversion use that tag.
 */
public final class EvilConverter {

    /**
     * Inclusive bounds on an Astral vein's length in blocks, counting the converted start block;
     * growAstralVein draws a length within this range.
     */
    public static final int VEIN_MIN = 5;
    public static final int VEIN_MAX = 13;

    /**
     * Forward tables, one per Evil, from a vanilla block to its replacement. put() never stores a
     * null target, so a missing key always means there is no explicit conversion for that Evil.
     */
    private static final Map<class_2248, class_2248> CORRUPTION_MAP = new HashMap<>();
    private static final Map<class_2248, class_2248> CRIMSON_MAP = new HashMap<>();
    private static final Map<class_2248, class_2248> HALLOW_MAP = new HashMap<>();
    // register() derives the Astral arm from the Hallow one through PEARL_TO_ASTRAL;
    // astralOnly() adds Astral-only entries directly.
    private static final Map<class_2248, class_2248> ASTRAL_MAP = new HashMap<>();
    /**
     * Maps each Hallow block to its Astral counterpart. The first static block fills it and
     * astral() reads it, so it must be complete before register() and purifyFamily() run. A Hallow
     * block with no entry gives the Astral arm null, and put() and purify() then skip that arm.
     */
    private static final Map<class_2248, class_2248> PEARL_TO_ASTRAL = new HashMap<>();

    /**
     * Records one pair; calling it again with the same Hallow block replaces the earlier Astral
     * target.
     */
    private static void pearlToAstral(class_2248 pearl, class_2248 astral) {
        PEARL_TO_ASTRAL.put(pearl, astral);
    }

    /**
     * Returns null both for a null Hallow block, as passed for families with no Hallow arm, and
     * for a Hallow block that was never paired.
     */
    private static class_2248 astral(class_2248 pearl) {
        return pearl == null ? null : PEARL_TO_ASTRAL.get(pearl);
    }

    /** The Evil that owns each Evil block. Drives cleansing and cross-conversion. */
    private static final Map<class_2248, WorldEvil> OWNER = new HashMap<>();

    /**
     * Registry path suffixes. Each is appended to every colour's prefix to find one dyed family's
     * vanilla blocks; vanillaBlock() skips any combination with no registered block.
     */
    private static final String[] DYED_FAMILIES = {
        "_wool", "_carpet", "_terracotta", "_glazed_terracotta",
        "_concrete", "_concrete_powder", "_stained_glass", "_stained_glass_pane"
    };

    // The colours each Evil dyes the dyed families into.
    private static final class_1767[] CORRUPTION_DYES = { class_1767.field_7945 };
    /**
     * The length of each colour array is the number of targets in each of that Evil's dyed
     * entries. With one colour, every dyed conversion is fixed; with two or three, getConversion
     * chooses among them.
     */
    private static final class_1767[] CRIMSON_DYES = { class_1767.field_7963, class_1767.field_7964 };
    private static final class_1767[] HALLOW_DYES = {
        class_1767.field_7947, class_1767.field_7951, class_1767.field_7954
    };
    private static final class_1767[] ASTRAL_DYES = { class_1767.field_7945, class_1767.field_7955 };

    /**
     * Per-Evil dyed tables: each maps a vanilla dyed block to the same family in each of that
     * Evil's colours, in the colour array's order. A source already in one of the Evil's colours
     * has no entry.
     */
    private static final Map<class_2248, class_2248[]> CORRUPTION_DYED = new HashMap<>();
    private static final Map<class_2248, class_2248[]> CRIMSON_DYED = new HashMap<>();
    private static final Map<class_2248, class_2248[]> HALLOW_DYED = new HashMap<>();
    private static final Map<class_2248, class_2248[]> ASTRAL_DYED = new HashMap<>();

    /** Evil block to the vanilla block it cleanses back into. */
    private static final Map<class_2248, class_2248> PURIFY_MAP = new HashMap<>();

    static {
        // Java runs static initialisers in textual order, so this block finishes before the next
        // one starts. If it ran later, every astral(hallow) lookup there would return null, and
        // the Astral forward and cleansing entries would be missing.
        pearlToAstral(ModBlocks.PEARLSTONE, ModBlocks.ASTRAL_STONE);
        pearlToAstral(ModBlocks.COBBLED_PEARLSTONE, ModBlocks.COBBLED_ASTRAL_STONE);
        pearlToAstral(ModBlocks.PEARLSTONE_BRICKS, ModBlocks.ASTRAL_STONE_BRICKS);
        pearlToAstral(ModBlocks.CHISELED_PEARLSTONE_BRICKS, ModBlocks.CHISELED_ASTRAL_STONE_BRICKS);
        pearlToAstral(ModBlocks.SMOOTH_PEARLSTONE, ModBlocks.SMOOTH_ASTRAL_STONE);
        pearlToAstral(ModBlocks.SMOOTH_PEARLSTONE_SLAB, ModBlocks.SMOOTH_ASTRAL_STONE_SLAB);
        pearlToAstral(ModBlocks.PEARLSTONE_STAIRS, ModBlocks.ASTRAL_STONE_STAIRS);
        pearlToAstral(ModBlocks.PEARLSTONE_SLAB, ModBlocks.ASTRAL_STONE_SLAB);
        pearlToAstral(ModBlocks.PEARLSTONE_WALL, ModBlocks.ASTRAL_STONE_WALL);
        pearlToAstral(ModBlocks.COBBLED_PEARLSTONE_STAIRS, ModBlocks.COBBLED_ASTRAL_STONE_STAIRS);
        pearlToAstral(ModBlocks.COBBLED_PEARLSTONE_SLAB, ModBlocks.COBBLED_ASTRAL_STONE_SLAB);
        pearlToAstral(ModBlocks.COBBLED_PEARLSTONE_WALL, ModBlocks.COBBLED_ASTRAL_STONE_WALL);
        pearlToAstral(ModBlocks.PEARLSTONE_BRICK_STAIRS, ModBlocks.ASTRAL_STONE_BRICK_STAIRS);
        pearlToAstral(ModBlocks.PEARLSTONE_BRICK_SLAB, ModBlocks.ASTRAL_STONE_BRICK_SLAB);
        pearlToAstral(ModBlocks.PEARLSTONE_BRICK_WALL, ModBlocks.ASTRAL_STONE_BRICK_WALL);
        pearlToAstral(ModBlocks.PEARLDIRT, ModBlocks.ASTRAL_DIRT);
        pearlToAstral(ModBlocks.HALLOWED_GRASS, ModBlocks.ASTRAL_GRASS);
        pearlToAstral(ModBlocks.PEARLSAND, ModBlocks.ASTRAL_SAND);
        pearlToAstral(ModBlocks.PINK_ICE, ModBlocks.ASTRAL_ICE);
        pearlToAstral(ModBlocks.COMPACTED_PINK_ICE, ModBlocks.COMPACTED_ASTRAL_ICE);
        pearlToAstral(ModBlocks.PEARLCACTUS, ModBlocks.ASTRAL_CACTUS);
        pearlToAstral(ModBlocks.PEARLSANDSTONE, ModBlocks.ASTRAL_SANDSTONE);
        pearlToAstral(ModBlocks.SMOOTH_PEARLSANDSTONE, ModBlocks.SMOOTH_ASTRAL_SANDSTONE);
        pearlToAstral(ModBlocks.CHISELED_PEARLSANDSTONE, ModBlocks.CHISELED_ASTRAL_SANDSTONE);
        pearlToAstral(ModBlocks.PEARLSANDSTONE_STAIRS, ModBlocks.ASTRAL_SANDSTONE_STAIRS);
        pearlToAstral(ModBlocks.PEARLSANDSTONE_SLAB, ModBlocks.ASTRAL_SANDSTONE_SLAB);
        pearlToAstral(ModBlocks.PEARLSANDSTONE_WALL, ModBlocks.ASTRAL_SANDSTONE_WALL);
        pearlToAstral(ModBlocks.SMOOTH_PEARLSANDSTONE_STAIRS, ModBlocks.SMOOTH_ASTRAL_SANDSTONE_STAIRS);
        pearlToAstral(ModBlocks.SMOOTH_PEARLSANDSTONE_SLAB, ModBlocks.SMOOTH_ASTRAL_SANDSTONE_SLAB);
        pearlToAstral(ModBlocks.HALLOWED_ORE, ModBlocks.ASTRAL_ORE);
        pearlToAstral(ModBlocks.PEARLWOOD, ModBlocks.MONOLITH_WOOD);
        pearlToAstral(ModBlocks.STRIPPED_PEARLWOOD, ModBlocks.STRIPPED_MONOLITH_WOOD);
        pearlToAstral(ModBlocks.PEARLLOG, ModBlocks.MONOLITH);
        pearlToAstral(ModBlocks.STRIPPED_PEARLLOG, ModBlocks.STRIPPED_MONOLITH);
        pearlToAstral(ModBlocks.PEARLPLANKS, ModBlocks.MONOLITH_PLANKS);
        pearlToAstral(ModBlocks.PEARLPLANKS_STAIRS, ModBlocks.MONOLITH_PLANKS_STAIRS);
        pearlToAstral(ModBlocks.PEARLPLANKS_SLAB, ModBlocks.MONOLITH_PLANKS_SLAB);
        pearlToAstral(ModBlocks.PEARLPLANKS_FENCE, ModBlocks.MONOLITH_PLANKS_FENCE);
        pearlToAstral(ModBlocks.PEARLPLANKS_FENCE_GATE, ModBlocks.MONOLITH_PLANKS_FENCE_GATE);
        pearlToAstral(ModBlocks.PEARLPLANKS_DOOR, ModBlocks.MONOLITH_DOOR);
        pearlToAstral(ModBlocks.PEARLPLANKS_TRAPDOOR, ModBlocks.MONOLITH_TRAPDOOR);
        pearlToAstral(ModBlocks.PEARLPLANKS_BUTTON, ModBlocks.MONOLITH_PLANKS_BUTTON);
        pearlToAstral(ModBlocks.PEARLPLANKS_PRESSURE_PLATE, ModBlocks.MONOLITH_PLANKS_PRESSURE_PLATE);
    }

    static {
        // --- The dyed families ------------------------------------------------------
        for (String family : DYED_FAMILIES) {
            // Every family is tried with every colour; pairs that name no registered vanilla block
            // are dropped at the next step.
            for (class_1767 colour : class_1767.values()) {
                // The path is the colour's string prefix followed by the family suffix, for
                // example the prefix followed by "_wool"; vanillaBlock() resolves it.
                class_2248 source = vanillaBlock(colour.method_15434() + family);
                // A missing source skips all four Evils for this pair at once.
                if (source == null) continue;

                // dye() decides separately for each Evil whether this source gets an entry. A
                // block can therefore be dyed for one Evil and left out for another whose colours
                // already include it.
                dye(CORRUPTION_DYED, source, colour, CORRUPTION_DYES, family);
                dye(CRIMSON_DYED, source, colour, CRIMSON_DYES, family);
                dye(HALLOW_DYED, source, colour, HALLOW_DYES, family);
                dye(ASTRAL_DYED, source, colour, ASTRAL_DYES, family);
            }
        }

        // From here on, each group of vanilla blocks is registered against one Evil family.
        // Registering the same vanilla block again later would replace its earlier target in every
        // table, because HashMap.put overwrites.
        for (class_2248 flesh : new class_2248[] {
            class_2246.field_10515, class_2246.field_22120, class_2246.field_22113
        }) {
            // The Hallow arm here is plain Pearlstone, which astral() turns into Astral stone for
            // the Astral table.
            register(flesh,
                ModBlocks.LESION_BLOCK,
                ModBlocks.FLESH_BLOCK,
                ModBlocks.PEARLSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10340, class_2246.field_28888, class_2246.field_10474,
            class_2246.field_10508, class_2246.field_10115, class_2246.field_27165, class_2246.field_27114,
            class_2246.field_29032, class_2246.field_22091, class_2246.field_23151, class_2246.field_28049,
            class_2246.field_10277, class_2246.field_29224
        }) {
            // Every Pearlstone-family Hallow target used from here through the trapdoor group has
            // an Astral pair, so each of these groups fills all four forward tables.
            register(vanilla,
                ModBlocks.EBONSTONE,
                ModBlocks.CRIMSTONE,
                ModBlocks.PEARLSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10360, class_2246.field_10289, class_2246.field_10346,
            class_2246.field_10093, class_2246.field_47030, class_2246.field_28892, class_2246.field_23873
        }) {
            register(vanilla,
                ModBlocks.SMOOTH_EBONSTONE,
                ModBlocks.SMOOTH_CRIMSTONE,
                ModBlocks.SMOOTH_PEARLSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10445, class_2246.field_9989, class_2246.field_29031,
            class_2246.field_23869, class_2246.field_10255, class_2246.field_10492
        }) {
            register(vanilla,
                ModBlocks.COBBLED_EBONSTONE,
                ModBlocks.COBBLED_CRIMSTONE,
                ModBlocks.COBBLED_PEARLSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10056, class_2246.field_10065, class_2246.field_10416,
            class_2246.field_10387, class_2246.field_10480, class_2246.field_10100, class_2246.field_10176,
            class_2246.field_28900, class_2246.field_29222, class_2246.field_28896, class_2246.field_29223,
            class_2246.field_47035, class_2246.field_23874, class_2246.field_23875
        }) {
            register(vanilla,
                ModBlocks.EBONSTONE_BRICKS,
                ModBlocks.CRIMSTONE_BRICKS,
                ModBlocks.PEARLSTONE_BRICKS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10552, class_2246.field_28904, class_2246.field_47034,
            class_2246.field_47039, class_2246.field_23876, class_2246.field_23866, class_2246.field_55058,
            class_2246.field_10044
        }) {
            register(vanilla,
                ModBlocks.CHISELED_EBONSTONE_BRICKS,
                ModBlocks.CHISELED_CRIMSTONE_BRICKS,
                ModBlocks.CHISELED_PEARLSTONE_BRICKS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10104, class_2246.field_37557, class_2246.field_10266,
            class_2246.field_9986, class_2246.field_23867, class_2246.field_10462, class_2246.field_23868,
            class_2246.field_10006, class_2246.field_55054
        }) {
            // This second group maps to the same brick targets as the earlier brick group, so
            // cleansing any resulting brick yields the one vanilla block that purifyFamily names
            // for bricks.
            register(vanilla,
                ModBlocks.EBONSTONE_BRICKS,
                ModBlocks.CRIMSTONE_BRICKS,
                ModBlocks.PEARLSTONE_BRICKS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10596, class_2246.field_10207, class_2246.field_28889,
            class_2246.field_23870
        }) {
            register(vanilla,
                ModBlocks.COBBLED_EBONSTONE_STAIRS,
                ModBlocks.COBBLED_CRIMSTONE_STAIRS,
                ModBlocks.COBBLED_PEARLSTONE_STAIRS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10351, class_2246.field_10405, class_2246.field_28890,
            class_2246.field_23872
        }) {
            register(vanilla,
                ModBlocks.COBBLED_EBONSTONE_SLAB,
                ModBlocks.COBBLED_CRIMSTONE_SLAB,
                ModBlocks.COBBLED_PEARLSTONE_SLAB);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10625, class_2246.field_9990, class_2246.field_28891,
            class_2246.field_23871
        }) {
            register(vanilla,
                ModBlocks.COBBLED_EBONSTONE_WALL,
                ModBlocks.COBBLED_CRIMSTONE_WALL,
                ModBlocks.COBBLED_PEARLSTONE_WALL);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10392, class_2246.field_10173, class_2246.field_28901,
            class_2246.field_28897, class_2246.field_47037, class_2246.field_23878, class_2246.field_10089,
            class_2246.field_37558, class_2246.field_10159, class_2246.field_10497, class_2246.field_10012,
            class_2246.field_55055, class_2246.field_10190
        }) {
            register(vanilla,
                ModBlocks.EBONSTONE_BRICK_STAIRS,
                ModBlocks.CRIMSTONE_BRICK_STAIRS,
                ModBlocks.PEARLSTONE_BRICK_STAIRS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10131, class_2246.field_10024, class_2246.field_28902,
            class_2246.field_28898, class_2246.field_47036, class_2246.field_23877, class_2246.field_10191,
            class_2246.field_37562, class_2246.field_10390, class_2246.field_10478, class_2246.field_10064,
            class_2246.field_55056, class_2246.field_10236
        }) {
            register(vanilla,
                ModBlocks.EBONSTONE_BRICK_SLAB,
                ModBlocks.CRIMSTONE_BRICK_SLAB,
                ModBlocks.PEARLSTONE_BRICK_SLAB);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10252, class_2246.field_10059, class_2246.field_28903,
            class_2246.field_28899, class_2246.field_47038, class_2246.field_23879, class_2246.field_10269,
            class_2246.field_37567, class_2246.field_10127, class_2246.field_10311, class_2246.field_10001,
            class_2246.field_55057, class_2246.field_10530
        }) {
            register(vanilla,
                ModBlocks.EBONSTONE_BRICK_WALL,
                ModBlocks.CRIMSTONE_BRICK_WALL,
                ModBlocks.PEARLSTONE_BRICK_WALL);
        }

        // A single vanilla block registered outside a loop; its Hallow target also has an Astral
        // pair.
        register(class_2246.field_10029,
            ModBlocks.EBONCACTUS,
            ModBlocks.SHADECACTUS,
            ModBlocks.PEARLCACTUS);

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10142, class_2246.field_10420
        }) {
            register(vanilla,
                ModBlocks.EBONSANDSTONE_STAIRS,
                ModBlocks.CRIMSANDSTONE_STAIRS,
                ModBlocks.PEARLSANDSTONE_STAIRS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10007, class_2246.field_10624,
            class_2246.field_18890, class_2246.field_18891
        }) {
            register(vanilla,
                ModBlocks.EBONSANDSTONE_SLAB,
                ModBlocks.CRIMSANDSTONE_SLAB,
                ModBlocks.PEARLSANDSTONE_SLAB);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10630, class_2246.field_10413
        }) {
            register(vanilla,
                ModBlocks.EBONSANDSTONE_WALL,
                ModBlocks.CRIMSANDSTONE_WALL,
                ModBlocks.PEARLSANDSTONE_WALL);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10549, class_2246.field_10039
        }) {
            register(vanilla,
                ModBlocks.SMOOTH_EBONSANDSTONE_STAIRS,
                ModBlocks.SMOOTH_CRIMSANDSTONE_STAIRS,
                ModBlocks.SMOOTH_PEARLSANDSTONE_STAIRS);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10262, class_2246.field_10283
        }) {
            register(vanilla,
                ModBlocks.SMOOTH_EBONSANDSTONE_SLAB,
                ModBlocks.SMOOTH_CRIMSANDSTONE_SLAB,
                ModBlocks.SMOOTH_PEARLSANDSTONE_SLAB);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10453, class_2246.field_47048, class_2246.field_47049,
            class_2246.field_47051, class_2246.field_47050, class_2246.field_47052, class_2246.field_47053,
            class_2246.field_47063, class_2246.field_47062
        }) {
            register(vanilla,
                ModBlocks.EBONPLANKS_TRAPDOOR,
                ModBlocks.SHADEPLANKS_TRAPDOOR,
                ModBlocks.PEARLPLANKS_TRAPDOOR);
        }

        // --- Torches ----------------------------------------------------------------
        // The Hallow has no lights of its own, so its arm is left empty.
        register(class_2246.field_10336, ModBlocks.CURSED_TORCH, ModBlocks.ICHOR_TORCH, null);
        // Because Hallow is null, astral(null) is also null, so neither the Hallow nor the Astral
        // table gets an entry for these light blocks.
        register(class_2246.field_22092, ModBlocks.CURSED_TORCH, ModBlocks.ICHOR_TORCH, null);
        register(class_2246.field_10099, ModBlocks.CURSED_WALL_TORCH, ModBlocks.ICHOR_WALL_TORCH, null);
        register(class_2246.field_22093, ModBlocks.CURSED_WALL_TORCH, ModBlocks.ICHOR_WALL_TORCH, null);
        register(class_2246.field_16541, ModBlocks.CURSED_LANTERN, ModBlocks.ICHOR_LANTERN, null);
        register(class_2246.field_22110, ModBlocks.CURSED_LANTERN, ModBlocks.ICHOR_LANTERN, null);
        register(class_2246.field_17350, ModBlocks.CURSED_CAMPFIRE, ModBlocks.ICHOR_CAMPFIRE, null);
        register(class_2246.field_23860, ModBlocks.CURSED_CAMPFIRE, ModBlocks.ICHOR_CAMPFIRE, null);

        // --- Grass ------------------------------------------------------------------
        register(class_2246.field_10219, ModBlocks.CORRUPT_GRASS, ModBlocks.CRIMSON_GRASS, ModBlocks.HALLOWED_GRASS);
        // HALLOWED_GRASS has an Astral pair, so both grass blocks reach all four tables.
        register(class_2246.field_28681, ModBlocks.CORRUPT_GRASS, ModBlocks.CRIMSON_GRASS, ModBlocks.HALLOWED_GRASS);

        // --- Base blocks ------------------------------------------------------------
        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10566, class_2246.field_10253, class_2246.field_28685,
            class_2246.field_10520, class_2246.field_10402, class_2246.field_10194, class_2246.field_10362,
            class_2246.field_37576
        }) {
            // All of these collapse onto one dirt block per Evil. Cleansing later restores only
            // the single vanilla block given to purifyFamily for dirt, not the block that was
            // converted.
            register(vanilla, ModBlocks.EBONDIRT, ModBlocks.CRIMDIRT, ModBlocks.PEARLDIRT);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10295, class_2246.field_10110
        }) {
            register(vanilla, ModBlocks.PURPLE_ICE, ModBlocks.RED_ICE, ModBlocks.PINK_ICE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10225, class_2246.field_10384
        }) {
            register(vanilla, ModBlocks.COMPACTED_PURPLE_ICE, ModBlocks.COMPACTED_RED_ICE, ModBlocks.COMPACTED_PINK_ICE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10102, class_2246.field_10534, class_2246.field_42728,
            class_2246.field_10114, class_2246.field_22090
        }) {
            register(vanilla, ModBlocks.EBONSAND, ModBlocks.CRIMSAND, ModBlocks.PEARLSAND);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_9979, class_2246.field_10344, class_2246.field_10361,
            class_2246.field_10518
        }) {
            register(vanilla, ModBlocks.EBONSANDSTONE, ModBlocks.CRIMSANDSTONE, ModBlocks.PEARLSANDSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10467, class_2246.field_10483
        }) {
            register(vanilla, ModBlocks.SMOOTH_EBONSANDSTONE, ModBlocks.SMOOTH_CRIMSANDSTONE, ModBlocks.SMOOTH_PEARLSANDSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10292, class_2246.field_10117
        }) {
            register(vanilla, ModBlocks.CHISELED_EBONSANDSTONE, ModBlocks.CHISELED_CRIMSANDSTONE, ModBlocks.CHISELED_PEARLSANDSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10212, class_2246.field_10571, class_2246.field_10080,
            class_2246.field_10013, class_2246.field_10090, class_2246.field_10442, class_2246.field_29027,
            class_2246.field_29026, class_2246.field_29030, class_2246.field_29220, class_2246.field_29028,
            class_2246.field_29029, class_2246.field_23077, class_2246.field_10213
        }) {
            // Every listed ore becomes the one ore of each Evil. When the Astral table turns one
            // into Astral Ore, convert() grows a vein from it.
            register(vanilla,
                ModBlocks.DEMONITE_ORE,
                ModBlocks.CRIMTANE_ORE,
                ModBlocks.HALLOWED_ORE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10418, class_2246.field_29219, class_2246.field_27120,
            class_2246.field_29221
        }) {
            register(vanilla, ModBlocks.COBBLED_EBONSTONE, ModBlocks.COBBLED_CRIMSTONE, ModBlocks.COBBLED_PEARLSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_37568, class_2246.field_37570, class_2246.field_28108,
            class_2246.field_43231, class_2246.field_37571
        }) {
            // These share the flesh-family targets of the first group. Because the Hallow arm is
            // Pearlstone, the Hallow and Astral results are stone blocks rather than flesh.
            register(vanilla, ModBlocks.LESION_BLOCK, ModBlocks.FLESH_BLOCK, ModBlocks.PEARLSTONE);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10251, class_2246.field_10559, class_2246.field_22121,
            class_2246.field_22114
        }) {
            // With no Hallow arm, these blocks have no explicit entry for the Hallow or the
            // Astral, so for those Evils getConversion goes on to its dyed, tag and plant checks.
            register(vanilla, ModBlocks.VILE_MUSHROOM, ModBlocks.VICIOUS_MUSHROOM, null);
        }

        // --- Wood -------------------------------------------------------------------
        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10126, class_2246.field_10155, class_2246.field_10307,
            class_2246.field_10303, class_2246.field_9999, class_2246.field_10178, class_2246.field_37549,
            class_2246.field_42733, class_2246.field_54734, class_2246.field_22505, class_2246.field_22503
        }) {
            // Wood families reach all four tables; through PEARL_TO_ASTRAL, the Astral arm becomes
            // a Monolith block.
            register(vanilla, ModBlocks.EBONWOOD, ModBlocks.SHADEWOOD, ModBlocks.PEARLWOOD);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10250, class_2246.field_10558, class_2246.field_10204,
            class_2246.field_10084, class_2246.field_10103, class_2246.field_10374, class_2246.field_37550,
            class_2246.field_42730, class_2246.field_54713, class_2246.field_22506, class_2246.field_22504
        }) {
            register(vanilla, ModBlocks.STRIPPED_EBONWOOD, ModBlocks.STRIPPED_SHADEWOOD, ModBlocks.STRIPPED_PEARLWOOD);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10431, class_2246.field_10037, class_2246.field_10511,
            class_2246.field_10306, class_2246.field_10533, class_2246.field_10010, class_2246.field_37545,
            class_2246.field_42729, class_2246.field_54715, class_2246.field_22118, class_2246.field_22111
        }) {
            register(vanilla, ModBlocks.EBONLOG, ModBlocks.SHADELOG, ModBlocks.PEARLLOG);
        }

        for (class_2248 vanilla : new class_2248[] {
            class_2246.field_10519, class_2246.field_10436, class_2246.field_10366,
            class_2246.field_10254, class_2246.field_10622, class_2246.field_10244, class_2246.field_37548,
            class_2246.field_42732, class_2246.field_54716, class_2246.field_22119, class_2246.field_22112
        }) {
            register(vanilla, ModBlocks.STRIPPED_EBONLOG, ModBlocks.STRIPPED_SHADELOG, ModBlocks.STRIPPED_PEARLLOG);
        }

        // Writes only to ASTRAL_MAP, so for these blocks the other Evils go on to getConversion's
        // later checks.
        astralOnly(class_2246.field_10460, ModBlocks.ASTRAL_CLAY);
        astralOnly(class_2246.field_10479, ModBlocks.ASTRAL_SHORT_GRASS);

        // --- Cleansing --------------------------------------------------------------
        purifyFamily(ModBlocks.LESION_BLOCK, ModBlocks.FLESH_BLOCK, null, class_2246.field_10515);
        // Torch-like families cleanse back to a single vanilla block, here the first of the two
        // vanilla sources registered for them above.
        purifyFamily(ModBlocks.CURSED_TORCH, ModBlocks.ICHOR_TORCH, null, class_2246.field_10336);
        purifyFamily(ModBlocks.CURSED_WALL_TORCH, ModBlocks.ICHOR_WALL_TORCH, null, class_2246.field_10099);
        purifyFamily(ModBlocks.CURSED_LANTERN, ModBlocks.ICHOR_LANTERN, null, class_2246.field_16541);
        purifyFamily(ModBlocks.CURSED_CAMPFIRE, ModBlocks.ICHOR_CAMPFIRE, null, class_2246.field_17350);
        purifyFamily(ModBlocks.EBONSTONE, ModBlocks.CRIMSTONE, ModBlocks.PEARLSTONE, class_2246.field_10340);
        purifyFamily(ModBlocks.COBBLED_EBONSTONE, ModBlocks.COBBLED_CRIMSTONE, ModBlocks.COBBLED_PEARLSTONE, class_2246.field_10445);
        purifyFamily(ModBlocks.SMOOTH_EBONSTONE, ModBlocks.SMOOTH_CRIMSTONE, ModBlocks.SMOOTH_PEARLSTONE, class_2246.field_10360);
        purifyFamily(ModBlocks.EBONSTONE_BRICKS, ModBlocks.CRIMSTONE_BRICKS, ModBlocks.PEARLSTONE_BRICKS, class_2246.field_10056);
        purifyFamily(ModBlocks.CHISELED_EBONSTONE_BRICKS, ModBlocks.CHISELED_CRIMSTONE_BRICKS, ModBlocks.CHISELED_PEARLSTONE_BRICKS, class_2246.field_10552);
        // register() has already run, so OWNER already holds owners for every forward target.
        // Because purify() uses putIfAbsent, these calls add owners only for blocks never used as
        // forward targets, such as these stone stairs, slabs and walls, which are reached only
        // through tag fallbacks.
        purifyFamily(ModBlocks.EBONSTONE_STAIRS, ModBlocks.CRIMSTONE_STAIRS, ModBlocks.PEARLSTONE_STAIRS, class_2246.field_10440);
        purifyFamily(ModBlocks.EBONSTONE_SLAB, ModBlocks.CRIMSTONE_SLAB, ModBlocks.PEARLSTONE_SLAB, class_2246.field_10454);
        purifyFamily(ModBlocks.EBONSTONE_WALL, ModBlocks.CRIMSTONE_WALL, ModBlocks.PEARLSTONE_WALL, class_2246.field_10625);
        purifyFamily(ModBlocks.COBBLED_EBONSTONE_STAIRS, ModBlocks.COBBLED_CRIMSTONE_STAIRS, ModBlocks.COBBLED_PEARLSTONE_STAIRS, class_2246.field_10596);
        purifyFamily(ModBlocks.COBBLED_EBONSTONE_SLAB, ModBlocks.COBBLED_CRIMSTONE_SLAB, ModBlocks.COBBLED_PEARLSTONE_SLAB, class_2246.field_10351);
        purifyFamily(ModBlocks.COBBLED_EBONSTONE_WALL, ModBlocks.COBBLED_CRIMSTONE_WALL, ModBlocks.COBBLED_PEARLSTONE_WALL, class_2246.field_10625);
        purifyFamily(ModBlocks.EBONSTONE_BRICK_STAIRS, ModBlocks.CRIMSTONE_BRICK_STAIRS, ModBlocks.PEARLSTONE_BRICK_STAIRS, class_2246.field_10392);
        purifyFamily(ModBlocks.EBONSTONE_BRICK_SLAB, ModBlocks.CRIMSTONE_BRICK_SLAB, ModBlocks.PEARLSTONE_BRICK_SLAB, class_2246.field_10131);
        purifyFamily(ModBlocks.EBONSTONE_BRICK_WALL, ModBlocks.CRIMSTONE_BRICK_WALL, ModBlocks.PEARLSTONE_BRICK_WALL, class_2246.field_10252);
        purifyFamily(ModBlocks.SMOOTH_EBONSTONE_SLAB, ModBlocks.SMOOTH_CRIMSTONE_SLAB, ModBlocks.SMOOTH_PEARLSTONE_SLAB, class_2246.field_10136);
        purifyFamily(ModBlocks.EBONDIRT, ModBlocks.CRIMDIRT, ModBlocks.PEARLDIRT, class_2246.field_10566);
        purifyFamily(ModBlocks.CORRUPT_GRASS, ModBlocks.CRIMSON_GRASS, ModBlocks.HALLOWED_GRASS, class_2246.field_10219);
        purifyFamily(ModBlocks.EBONSAND, ModBlocks.CRIMSAND, ModBlocks.PEARLSAND, class_2246.field_10102);
        purifyFamily(ModBlocks.PURPLE_ICE, ModBlocks.RED_ICE, ModBlocks.PINK_ICE, class_2246.field_10295);
        purifyFamily(ModBlocks.COMPACTED_PURPLE_ICE, ModBlocks.COMPACTED_RED_ICE, ModBlocks.COMPACTED_PINK_ICE, class_2246.field_10225);
        purifyFamily(ModBlocks.EBONSANDSTONE, ModBlocks.CRIMSANDSTONE, ModBlocks.PEARLSANDSTONE, class_2246.field_9979);
        purifyFamily(ModBlocks.SMOOTH_EBONSANDSTONE, ModBlocks.SMOOTH_CRIMSANDSTONE, ModBlocks.SMOOTH_PEARLSANDSTONE, class_2246.field_10467);
        purifyFamily(ModBlocks.CHISELED_EBONSANDSTONE, ModBlocks.CHISELED_CRIMSANDSTONE, ModBlocks.CHISELED_PEARLSANDSTONE, class_2246.field_10292);
        purifyFamily(ModBlocks.EBONSANDSTONE_STAIRS, ModBlocks.CRIMSANDSTONE_STAIRS, ModBlocks.PEARLSANDSTONE_STAIRS, class_2246.field_10142);
        purifyFamily(ModBlocks.EBONSANDSTONE_SLAB, ModBlocks.CRIMSANDSTONE_SLAB, ModBlocks.PEARLSANDSTONE_SLAB, class_2246.field_10007);
        purifyFamily(ModBlocks.EBONSANDSTONE_WALL, ModBlocks.CRIMSANDSTONE_WALL, ModBlocks.PEARLSANDSTONE_WALL, class_2246.field_10630);
        purifyFamily(ModBlocks.SMOOTH_EBONSANDSTONE_STAIRS, ModBlocks.SMOOTH_CRIMSANDSTONE_STAIRS, ModBlocks.SMOOTH_PEARLSANDSTONE_STAIRS, class_2246.field_10549);
        purifyFamily(ModBlocks.SMOOTH_EBONSANDSTONE_SLAB, ModBlocks.SMOOTH_CRIMSANDSTONE_SLAB, ModBlocks.SMOOTH_PEARLSANDSTONE_SLAB, class_2246.field_10262);
        purifyFamily(ModBlocks.DEMONITE_ORE, ModBlocks.CRIMTANE_ORE, ModBlocks.HALLOWED_ORE, class_2246.field_10212);
        purifyFamily(ModBlocks.EBONWOOD, ModBlocks.SHADEWOOD, ModBlocks.PEARLWOOD, class_2246.field_10126);
        purifyFamily(ModBlocks.STRIPPED_EBONWOOD, ModBlocks.STRIPPED_SHADEWOOD, ModBlocks.STRIPPED_PEARLWOOD, class_2246.field_10250);
        purifyFamily(ModBlocks.EBONLOG, ModBlocks.SHADELOG, ModBlocks.PEARLLOG, class_2246.field_10431);
        purifyFamily(ModBlocks.STRIPPED_EBONLOG, ModBlocks.STRIPPED_SHADELOG, ModBlocks.STRIPPED_PEARLLOG, class_2246.field_10519);
        purifyFamily(ModBlocks.EBONPLANKS, ModBlocks.SHADEPLANKS, ModBlocks.PEARLPLANKS, class_2246.field_10161);
        purifyFamily(ModBlocks.EBONLEAVES, ModBlocks.SHADELEAVES, ModBlocks.PEARLLEAVES, class_2246.field_10503);
        purifyFamily(ModBlocks.EBONSAPLING, ModBlocks.SHADESAPLING, ModBlocks.PEARLSAPLING, class_2246.field_10394);
        purifyFamily(ModBlocks.EBONPLANKS_STAIRS, ModBlocks.SHADEPLANKS_STAIRS, ModBlocks.PEARLPLANKS_STAIRS, class_2246.field_10563);
        purifyFamily(ModBlocks.EBONPLANKS_SLAB, ModBlocks.SHADEPLANKS_SLAB, ModBlocks.PEARLPLANKS_SLAB, class_2246.field_10119);
        purifyFamily(ModBlocks.EBONPLANKS_FENCE, ModBlocks.SHADEPLANKS_FENCE, ModBlocks.PEARLPLANKS_FENCE, class_2246.field_10620);
        purifyFamily(ModBlocks.EBONPLANKS_FENCE_GATE, ModBlocks.SHADEPLANKS_FENCE_GATE, ModBlocks.PEARLPLANKS_FENCE_GATE, class_2246.field_10188);
        purifyFamily(ModBlocks.EBONPLANKS_DOOR, ModBlocks.SHADEPLANKS_DOOR, ModBlocks.PEARLPLANKS_DOOR, class_2246.field_10149);
        purifyFamily(ModBlocks.EBONPLANKS_TRAPDOOR, ModBlocks.SHADEPLANKS_TRAPDOOR, ModBlocks.PEARLPLANKS_TRAPDOOR, class_2246.field_10137);
        purifyFamily(ModBlocks.EBONPLANKS_BUTTON, ModBlocks.SHADEPLANKS_BUTTON, ModBlocks.PEARLPLANKS_BUTTON, class_2246.field_10057);
        purifyFamily(ModBlocks.EBONPLANKS_PRESSURE_PLATE, ModBlocks.SHADEPLANKS_PRESSURE_PLATE, ModBlocks.PEARLPLANKS_PRESSURE_PLATE, class_2246.field_10484);
        purifyFamily(ModBlocks.EBONCACTUS, ModBlocks.SHADECACTUS, ModBlocks.PEARLCACTUS, class_2246.field_10029);
        purifyFamily(ModBlocks.VILE_MUSHROOM, ModBlocks.VICIOUS_MUSHROOM, null, class_2246.field_10559);
        purifyFamily(ModBlocks.CORRUPTION_THORNS, ModBlocks.CRIMSON_THORNS, null, class_2246.field_10124);

        // Direct puts record a cleansing target but no owner. ownerOf() therefore returns null for
        // these blocks, and getConversion() will not cross-convert them.
        PURIFY_MAP.put(ModBlocks.DEATHWEED, class_2246.field_10124);
        PURIFY_MAP.put(ModBlocks.CURSED_FIRE, class_2246.field_10124);
        PURIFY_MAP.put(ModBlocks.CRYSTAL_SHARD, class_2246.field_10124);
        PURIFY_MAP.put(ModBlocks.GELATIN_CRYSTAL, class_2246.field_10124);

        // These Astral-only cleansing entries cannot come from purifyFamily, because they have no
        // Hallow counterpart. ASTRAL_CLAY already has an owner from astralOnly(), which
        // putIfAbsent keeps.
        purify(ModBlocks.ASTRAL_CLAY, class_2246.field_10460, WorldEvil.ASTRAL);
        purify(ModBlocks.NOVAE_SLAG, class_2246.field_10340, WorldEvil.ASTRAL);
        purify(ModBlocks.ASTRAL_SHORT_GRASS, class_2246.field_10479, WorldEvil.ASTRAL);
    }

    /**
     * The class is used only through its static members.
     */
    private EvilConverter() {
    }

    /**
     * Adds one dyed-table entry for source under one Evil. It returns without an entry when the
     * source's colour is in set, or when any colour in set lacks a block of this family. Otherwise
     * the entry holds one target per colour, in set order. Example: for a two-colour set where
     * neither colour is the source's, both family blocks are looked up and stored as a two-element
     * array.
     */
    private static void dye(Map<class_2248, class_2248[]> table, class_2248 source, class_1767 colour,
                            class_1767[] set, String family) {
        // Colours the Evil already dyes into stay as they are.
        for (class_1767 mine : set) {
            // Example: a source already in a Crimson colour gets no Crimson entry, so
            // getConversion moves on to the tag checks for it.
            if (mine == colour) return;
        }

        // Targets are collected in a local array first, so a missing colour leaves the table
        // untouched instead of storing a partly filled array.
        class_2248[] targets = new class_2248[set.length];
        for (int i = 0; i < set.length; i++) {
            class_2248 target = vanillaBlock(set[i].method_15434() + family);
            if (target == null) return;
            targets[i] = target;
        }
        table.put(source, targets);
    }

    /**
     * Resolves a registry path to a block. A lookup that returns air is reported as null, which
     * callers treat as no such block.
     */
    private static class_2248 vanillaBlock(String path) {
        class_2248 block = class_7923.field_41175.method_63535(class_2960.method_60656(path));
        return block == class_2246.field_10124 ? null : block;
    }

    /** The dyed-family table of one Evil. */
    private static Map<class_2248, class_2248[]> dyedMapFor(WorldEvil evil) {
        // The switch covers every WorldEvil constant without a default, so adding a constant makes
        // this switch expression fail to compile until a table is added for it.
        return switch (evil) {
            case CORRUPTION -> CORRUPTION_DYED;
            case CRIMSON -> CRIMSON_DYED;
            case HALLOW -> HALLOW_DYED;
            case ASTRAL -> ASTRAL_DYED;
        };
    }

    /**
     * Register all four Evil arms at once. A null target means that Evil has no
     * equivalent, and that arm is simply left out.
     */
    private static void register(class_2248 vanilla, class_2248 corruption, class_2248 crimson,
                                 class_2248 hallow) {
        // Each arm goes through put(), which drops null targets. The Astral arm is not passed in
        // but derived from the Hallow target, so a null or unpaired Hallow target also leaves the
        // Astral table without an entry.
        put(CORRUPTION_MAP, vanilla, corruption, WorldEvil.CORRUPTION);
        put(CRIMSON_MAP, vanilla, crimson, WorldEvil.CRIMSON);
        put(HALLOW_MAP, vanilla, hallow, WorldEvil.HALLOW);
        put(ASTRAL_MAP, vanilla, astral(hallow), WorldEvil.ASTRAL);
    }

    /** A conversion only the Astral has; every other arm is absent. */
    private static void astralOnly(class_2248 vanilla, class_2248 astral) {
        put(ASTRAL_MAP, vanilla, astral, WorldEvil.ASTRAL);
    }

    /** Records one forward mapping and the target's owner. Null targets are skipped. */
    private static void put(Map<class_2248, class_2248> map, class_2248 vanilla, class_2248 target,
                            WorldEvil owner) {
        // Keeping null out of both maps means a null from get() always means there is no mapping.
        if (target == null) return;
        map.put(vanilla, target);
        // Unlike purify(), this is a plain put: each later registration naming the same target
        // overwrites its owner, so the last register() call decides.
        OWNER.put(target, owner);
    }

    /**
     * Record every reverse mapping for one Evil block family. A null argument means that
     * Evil has no such block.
     */
    private static void purifyFamily(class_2248 corruption, class_2248 crimson, class_2248 hallow, class_2248 vanilla) {
        // Each arm is recorded separately; a null for an Evil with no such block makes purify()
        // return before touching either map.
        purify(corruption, vanilla, WorldEvil.CORRUPTION);
        purify(crimson, vanilla, WorldEvil.CRIMSON);
        purify(hallow, vanilla, WorldEvil.HALLOW);
        // The Astral's counterpart of the Hallow block purifies exactly as it does.
        purify(astral(hallow), vanilla, WorldEvil.ASTRAL);
    }

    /** Record one reverse mapping. An owner already recorded for the block is kept. */
    private static void purify(class_2248 evil, class_2248 vanilla, WorldEvil owner) {
        if (evil == null) return;
        PURIFY_MAP.put(evil, vanilla);
        // putIfAbsent keeps any owner set by put(). In the static initialiser, all forward
        // registration runs before the first cleansing entry.
        OWNER.putIfAbsent(evil, owner);
    }

    /**
     * Returns null for any block without a cleansing entry, including vanilla blocks and Evil
     * blocks that were never listed.
     */
    public static class_2248 getPurification(class_2248 block) {
        return PURIFY_MAP.get(block);
    }

    /**
     * Cleanses the block at pos in place. It returns false and leaves the world unchanged when the
     * block has no cleansing target. Otherwise it writes the target, notifies EvilBiomeManager and
     * returns true.
     */
    public static boolean purify(class_3218 world, class_2338 pos) {
        class_2680 current = world.method_8320(pos);
        class_2248 target = getPurification(current.method_26204());
        if (target == null) return false;

        // An air target is written as its default state. Any other target first receives every
        // property it shares with the old block, so a cleansed Evil block keeps settings such as
        // facing or axis.
        class_2680 newState = target == class_2246.field_10124
            ? class_2246.field_10124.method_9564()
            : copyProperties(current, target.method_9564());
        world.method_8652(pos, newState, 2);
        // Called after the write, so the notification refers to a position that already holds the
        // cleansed block.
        EvilBiomeManager.onPurified(world, pos);
        return true;
    }

    /**
     * getConversion calls this to send Evil blocks into cross-conversion; the check is one
     * registry id read and a namespace comparison.
     */
    public static boolean isEvilBlock(class_2248 block) {
        // This is judged by registry id alone, so any block under "brinebex" counts, whether or
        // not it has an owner or a cleansing entry. getConversion() then returns null for those
        // without an owner.
        return class_7923.field_41175.method_10221(block).method_12836().equals("brinebex");
    }

    /** The Evil that owns this block, or null if it owns none. */
    public static WorldEvil ownerOf(class_2248 block) {
        // Owners come from forward registration or from cleansing entries; blocks put into
        // PURIFY_MAP directly have none.
        return OWNER.get(block);
    }

    /**
     * Without a random source, a dyed family always resolves to its first colour.
     */
    public static class_2248 getConversion(class_2248 block, WorldEvil evil) {
        return getConversion(block, evil, null);
    }

    /**
     * {@code random} picks between the colours of a dyed family when the Evil has
     * several; without it the first colour is used.
     */
    public static class_2248 getConversion(class_2248 block, WorldEvil evil,
                                           @Nullable class_5819 random) {
        // A block of another Evil converts as the vanilla block it purifies to.
        if (isEvilBlock(block)) {
            // The active config can turn cross-conversion off; when it is off, every Evil block is
            // left as it is, for every Evil.
            if (!ConfigManager.active().crossConversion) return null;
            WorldEvil owner = OWNER.get(block);
            // A block with no owner, or one already owned by the requested Evil, is not converted.
            // Example: Crimstone asked to become Crimson gives null, while Crimstone asked to
            // become Corruption continues.
            if (owner == null || owner == evil) return null;
            class_2248 vanilla = PURIFY_MAP.get(block);
            // Blocks that purify to air have no vanilla form to convert from.
            if (vanilla == null || vanilla == class_2246.field_10124) return null;
            // Replacing block lets the rest of the lookup treat it as the vanilla block. Example:
            // Crimstone cleanses to the stone-group vanilla block, and the Corruption table maps
            // that block to Ebonstone.
            block = vanilla;
        }

        // An explicit entry wins over every fallback, so a block listed in the forward table never
        // reaches the dyed table or the tag checks.
        Map<class_2248, class_2248> map = mapFor(evil);
        class_2248 explicit = map.get(block);
        if (explicit != null) return explicit;

        class_2248[] dyed = dyedMapFor(evil).get(block);
        // Example: for the Hallow's three colours with a non-null random, method_43048(3) picks
        // index 0, 1 or 2; with no random, or with a one-colour Evil, index 0 is used.
        if (dyed != null) return dyed.length == 1 || random == null ? dyed[0]
            : dyed[random.method_43048(dyed.length)];

        // The tag fallbacks test only the block's default state, not the state at the world
        // position. The first matching tag in this order decides, so a block carrying two of these
        // tags gets the earlier family.
        class_2680 def = block.method_9564();
        if (def.method_26164(class_3481.field_15503)) return pick(evil, ModBlocks.EBONLEAVES, ModBlocks.SHADELEAVES, ModBlocks.PEARLLEAVES);
        if (def.method_26164(class_3481.field_15471)) return pick(evil, ModBlocks.EBONPLANKS, ModBlocks.SHADEPLANKS, ModBlocks.PEARLPLANKS);
        if (def.method_26164(class_3481.field_15475)) return pick(evil, ModBlocks.EBONLOG, ModBlocks.SHADELOG, ModBlocks.PEARLLOG);
        if (def.method_26164(ConventionalBlockTags.ORES)) return pick(evil, ModBlocks.DEMONITE_ORE, ModBlocks.CRIMTANE_ORE, ModBlocks.HALLOWED_ORE);
        if (def.method_26164(class_3481.field_15467)) return pick(evil, ModBlocks.PURPLE_ICE, ModBlocks.RED_ICE, ModBlocks.PINK_ICE);
        if (def.method_26164(class_3481.field_15466)) return pick(evil, ModBlocks.EBONSAND, ModBlocks.CRIMSAND, ModBlocks.PEARLSAND);
        if (def.method_26164(class_3481.field_29822)) return pick(evil, ModBlocks.EBONDIRT, ModBlocks.CRIMDIRT, ModBlocks.PEARLDIRT);
        if (def.method_26164(class_3481.field_21953)) return pick(evil, ModBlocks.LESION_BLOCK, ModBlocks.FLESH_BLOCK, ModBlocks.PEARLSTONE);
        if (def.method_26164(class_3481.field_15502)) return pick(evil, ModBlocks.EBONPLANKS_STAIRS, ModBlocks.SHADEPLANKS_STAIRS, ModBlocks.PEARLPLANKS_STAIRS);
        if (def.method_26164(class_3481.field_15459)) return pick(evil, ModBlocks.EBONSTONE_STAIRS, ModBlocks.CRIMSTONE_STAIRS, ModBlocks.PEARLSTONE_STAIRS);
        if (def.method_26164(class_3481.field_15468)) return pick(evil, ModBlocks.EBONPLANKS_SLAB, ModBlocks.SHADEPLANKS_SLAB, ModBlocks.PEARLPLANKS_SLAB);
        if (def.method_26164(class_3481.field_15469)) return pick(evil, ModBlocks.EBONSTONE_SLAB, ModBlocks.CRIMSTONE_SLAB, ModBlocks.PEARLSTONE_SLAB);
        if (def.method_26164(class_3481.field_15504)) return pick(evil, ModBlocks.EBONSTONE_WALL, ModBlocks.CRIMSTONE_WALL, ModBlocks.PEARLSTONE_WALL);
        if (def.method_26164(class_3481.field_25147)) return pick(evil, ModBlocks.EBONPLANKS_FENCE_GATE, ModBlocks.SHADEPLANKS_FENCE_GATE, ModBlocks.PEARLPLANKS_FENCE_GATE);
        if (def.method_26164(class_3481.field_16584)) return pick(evil, ModBlocks.EBONPLANKS_FENCE, ModBlocks.SHADEPLANKS_FENCE, ModBlocks.PEARLPLANKS_FENCE);
        if (def.method_26164(class_3481.field_15495)) return pick(evil, ModBlocks.EBONPLANKS_DOOR, ModBlocks.SHADEPLANKS_DOOR, ModBlocks.PEARLPLANKS_DOOR);
        if (def.method_26164(class_3481.field_15491)) return pick(evil, ModBlocks.EBONPLANKS_TRAPDOOR, ModBlocks.SHADEPLANKS_TRAPDOOR, ModBlocks.PEARLPLANKS_TRAPDOOR);
        if (def.method_26164(class_3481.field_15493)) return pick(evil, ModBlocks.EBONPLANKS_BUTTON, ModBlocks.SHADEPLANKS_BUTTON, ModBlocks.PEARLPLANKS_BUTTON);
        if (def.method_26164(class_3481.field_24076)) return pick(evil, ModBlocks.EBONPLANKS_PRESSURE_PLATE, ModBlocks.SHADEPLANKS_PRESSURE_PLATE, ModBlocks.PEARLPLANKS_PRESSURE_PLATE);
        if (def.method_26164(class_3481.field_15465)) return pick(evil, ModBlocks.EBONSTONE_BRICKS, ModBlocks.CRIMSTONE_BRICKS, ModBlocks.PEARLSTONE_BRICKS);
        // Either of these two tags leads to the plain stone family. A block matching none of the
        // tags goes on to the single named-block test and then to the plant rule.
        if (def.method_26164(class_3481.field_25806) || def.method_26164(class_3481.field_25807)) return pick(evil, ModBlocks.EBONSTONE, ModBlocks.CRIMSTONE, ModBlocks.PEARLSTONE);
        // This test checks one specific block rather than a tag.
        if (def.method_27852(class_2246.field_10471)) return pick(evil, ModBlocks.COBBLED_EBONSTONE, ModBlocks.COBBLED_CRIMSTONE, ModBlocks.COBBLED_PEARLSTONE);
        if (def.method_26164(class_3481.field_15462)) return pick(evil, ModBlocks.EBONSAPLING, ModBlocks.SHADESAPLING, ModBlocks.PEARLSAPLING);

        // Remaining plants become thorns for the Corruption and the Crimson; the other
        // Evils have none.
        if (isScrub(def)) {
            // Only these two Evils have thorns; for the Hallow and the Astral, a scrub plant falls
            // through to null.
            if (evil == WorldEvil.CORRUPTION) return ModBlocks.CORRUPTION_THORNS;
            if (evil == WorldEvil.CRIMSON) return ModBlocks.CRIMSON_THORNS;
        }

        // Null means no conversion; convert() then leaves the block untouched and returns false.
        return null;
    }

    /** The per-Evil conversion table. */
    private static Map<class_2248, class_2248> mapFor(WorldEvil evil) {
        // Returns the table field itself; callers only read from it.
        return switch (evil) {
            case CORRUPTION -> CORRUPTION_MAP;
            case CRIMSON -> CRIMSON_MAP;
            case HALLOW -> HALLOW_MAP;
            case ASTRAL -> ASTRAL_MAP;
        };
    }

    /**
     * Chooses the argument for the given Evil; the Astral has no parameter of its own.
     */
    private static class_2248 pick(WorldEvil evil, class_2248 corruption, class_2248 crimson, class_2248 hallow) {
        return switch (evil) {
            case CORRUPTION -> corruption;
            case CRIMSON -> crimson;
            case HALLOW -> hallow;
            // The Astral result goes through astral(). For a family whose Hallow block has no
            // Astral pair, such as leaves or saplings, a tag match returns null for the Astral,
            // and getConversion returns at once without reaching the plant rule.
            case ASTRAL -> astral(hallow);
        };
    }

    /** Whether this plant may be replaced by thorns. */
    private static boolean isScrub(class_2680 def) {
        // A few specific plants and the tagged ones are never scrub.
        if (def.method_27852(class_2246.field_10479) || def.method_27852(class_2246.field_10214)
            || def.method_27852(class_2246.field_10112) || def.method_27852(class_2246.field_10313)) return false;
        // Tagged blocks are excluded before the type test, so a block that is both tagged and of a
        // listed type is still not scrub.
        if (def.method_26164(class_3481.field_22414)) return false;
        class_2248 block = def.method_26204();
        // Otherwise, a block of any of these three types, or one of three further named blocks,
        // counts as scrub.
        return block instanceof class_2261
            || block instanceof class_4863
            || block instanceof class_4865
            || def.method_27852(class_2246.field_10211)
            || def.method_27852(class_2246.field_10108)
            || def.method_27852(class_2246.field_10424);
    }

    /**
     * Converts the block at pos for evil, using the world's random source for dyed choices. When
     * getConversion finds nothing, it returns false without writing. Every target receives the old
     * state's shared properties.
     */
    public static boolean convert(class_3218 world, class_2338 pos, WorldEvil evil) {
        class_2680 current = world.method_8320(pos);
        class_2248 target = getConversion(current.method_26204(), evil, world.method_8409());
        if (target == null) return false;

        class_2680 newState = copyProperties(current, target.method_9564());
        world.method_8652(pos, newState, 2);
        // Called for each converted position; vein blocks placed afterwards are reported
        // separately inside growAstralVein.
        EvilBiomeManager.onCorrupted(world, pos, evil);

        // A block that becomes Astral Ore grows a vein from where it converted.
        if (evil == WorldEvil.ASTRAL && target == ModBlocks.ASTRAL_ORE) {
            // Only Astral Ore produced by this call starts a vein. Ore and slag placed by the vein
            // are written directly and never pass back through convert(), so veins do not chain.
            growAstralVein(world, pos);
        }
        return true;
    }

    /**
     * Random walk of {@link #VEIN_MIN}-{@link #VEIN_MAX} blocks from {@code start},
     * turning each vein host it steps on into Astral Ore or Novae Slag.
     */
    private static void growAstralVein(class_3218 world, class_2338 start) {
        // This is the same world random source that convert() passed to getConversion.
        class_5819 random = world.method_8409();
        // With VEIN_MIN 5 and VEIN_MAX 13, the bound is 9, so the length runs from 5 to 13; a draw
        // of 3, for example, gives 8.
        int length = VEIN_MIN + random.method_43048(VEIN_MAX - VEIN_MIN + 1);

        class_2338.class_2339 cursor = start.method_25503();
        // The loop starts at 1 because the start block already counts as the first vein block, so
        // the walk takes length - 1 steps; a length of 5 means 4 steps.
        for (int i = 1; i < length; i++) {
            // Each axis moves by -1, 0 or +1, so a step can be diagonal or, when all three are
            // zero, stay in place. The cursor is moved in place and keeps its position across
            // skipped steps.
            cursor.method_10100(random.method_43048(3) - 1, random.method_43048(3) - 1,
                random.method_43048(3) - 1);

            // Stop once the walk leaves the world's height range.
            if (world.method_31606(cursor)) return;

            // A step onto a non-host block, such as air or Astral Ore already placed, still counts
            // toward the length but places nothing.
            if (!isVeinHost(world.method_8320(cursor))) continue;

            // Half ore, half slag.
            class_2248 block = random.method_43056()
                ? ModBlocks.ASTRAL_ORE : ModBlocks.NOVAE_SLAG;
            // at is this step's position, passed to both the write and EvilBiomeManager.
            class_2338 at = cursor.method_10062();
            world.method_8652(at, block.method_9564(), 2);
            EvilBiomeManager.onCorrupted(world, at, WorldEvil.ASTRAL);
        }
    }

    /** Ore hosts: stone, deepslate, Astral stone, or slag. */
    private static boolean isVeinHost(class_2680 state) {
        // Slag counts as a host and Astral Ore does not, so a later step may overwrite slag laid
        // earlier, while ore placed by the vein stays.
        return state.method_26164(class_3481.field_25806)
            || state.method_26164(class_3481.field_25807)
            || state.method_27852(ModBlocks.ASTRAL_STONE)
            || state.method_27852(ModBlocks.COBBLED_ASTRAL_STONE)
            || state.method_27852(ModBlocks.NOVAE_SLAG);
    }

    /**
     * Carries the source block's properties onto the converted block, so directional or stateful
     * blocks (trapdoors, logs, leaves, stairs...) don't lose their orientation/variant when
     * swapped to their infected/purified counterpart.
     */
    public static class_2680 copyProperties(class_2680 from, class_2680 to) {
        // Only properties present on both states are copied. Properties the target lacks are
        // dropped, and properties only the target has keep their default values.
        for (class_2769<?> property : from.method_28501()) {
            if (to.method_28498(property)) {
                // The call returns the updated state, which is kept in to, so after the loop it
                // carries every shared property.
                to = copyProperty(from, to, property);
            }
        }
        return to;
    }

    /**
     * The type parameter captures the loop's wildcard, so the value read from the source and the
     * value written into the target share one type T; with the wildcard alone, the two calls would
     * not type-check.
     */
    private static <T extends Comparable<T>> class_2680 copyProperty(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }
}
