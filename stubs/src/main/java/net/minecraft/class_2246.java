/*
 * Registers each block in the block registry as this class loads, as the game does, but many are
 * plain class_2248 here rather than the game's own block classes: grass_block, mycelium, farmland,
 * dirt_path, air, tnt, trapped_chest, tripwire and its hook, sugar_cane, bamboo and its sapling,
 * magma_block, soul_sand, soul_fire, nether_portal, powder_snow, pointed_dripstone, the sculk
 * blocks, the two nylium blocks and the infested blocks. So they lack what those classes do in the
 * game, such as grass spreading, tnt exploding, soul fire burning or infested blocks releasing a
 * silverfish.
 */
package net.minecraft;

/* Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod and the host use, under their real ids. */

import java.util.Optional;
import java.util.function.Function;

/**
 * Some blocks share a class that the game gives them separately. frosted_ice uses ice's
 * class_2386, so it does not melt by age as the game's frosted ice does. Flowers, mushrooms,
 * fungi, wither_rose and sweet_berry_bush all use class_2526. suspicious_sand is a falling sand
 * block without a block entity, not a brushable block. Every trapdoor takes oak_trapdoor's class
 * and class_8177.field_42823, so the iron and copper ones lack the game's iron and copper block
 * set types, and the unwaxed copper trapdoors never oxidize.
 */
public class class_2246 {
    /**
     * Names only the plain "oak" tree feature, with empty mega and bees variants; the game's oak
     * generator can also grow a fancy oak and trees with a beehive.
     */
    private static final class_8813 OAK_GENERATOR = new class_8813("oak", Optional.empty(),
            Optional.of(class_5321.method_29179(class_7924.field_41239, class_2960.method_60656("oak"))), Optional.empty());

    /** barrel */
    public static final class_2248 field_16328 = register("barrel", class_3708::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.5F).method_9626(class_2498.field_11547));
    /** sandstone */
    public static final class_2248 field_9979 = register("sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** crafting_table */
    public static final class_2248 field_9980 = register("crafting_table", class_2304::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.5F).method_9626(class_2498.field_11547));
    /** red_nether_bricks */
    public static final class_2248 field_9986 = register("red_nether_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9629(2.0F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** bedrock */
    public static final class_2248 field_9987 = register("bedrock", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(-1.0F, 3600000.0F).method_42327());
    /** mossy_cobblestone */
    public static final class_2248 field_9989 = register("mossy_cobblestone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** cornflower */
    public static final class_2248 field_9995 = register("cornflower", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** acacia_wood */
    public static final class_2248 field_9999 = register("acacia_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** prismarine_bricks */
    public static final class_2248 field_10006 = register("prismarine_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** dark_oak_log */
    public static final class_2248 field_10010 = register("dark_oak_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** emerald_ore */
    public static final class_2248 field_10013 = register("emerald_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** cactus */
    public static final class_2248 field_10029 = register("cactus", class_2266::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9640().method_9632(0.4F).method_9626(class_2498.field_11543).method_50012(class_3619.field_15971));
    /** fire */
    public static final class_2248 field_10036 = register("fire", FireBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16002).method_51371().method_9634().method_9618().method_9631(state -> 15).method_9626(class_2498.field_11543).method_50012(class_3619.field_15971));
    /** spruce_log */
    public static final class_2248 field_10037 = register("spruce_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** chiseled_quartz_block */
    public static final class_2248 field_10044 = register("chiseled_quartz_block", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** stone_bricks */
    public static final class_2248 field_10056 = register("stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** oak_button */
    public static final class_2248 field_10057 = register("oak_button", settings -> new class_2269(class_8177.field_42823, 30, settings), class_4970.class_2251.method_9637().method_9634().method_9632(0.5F).method_50012(class_3619.field_15971));
    /** mossy_stone_bricks */
    public static final class_2248 field_10065 = register("mossy_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** redstone_ore */
    public static final class_2248 field_10080 = register("redstone_ore", class_2449::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** stripped_jungle_wood */
    public static final class_2248 field_10084 = register("stripped_jungle_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** lapis_ore */
    public static final class_2248 field_10090 = register("lapis_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** magma_block */
    public static final class_2248 field_10092 = register("magma_block", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9632(0.5F).method_9626(class_2498.field_11544).method_29292());
    /** polished_andesite */
    public static final class_2248 field_10093 = register("polished_andesite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** wall_torch */
    public static final class_2248 field_10099 = register("wall_torch", settings -> new class_2555(class_2398.field_11240, settings), class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 14).method_9626(class_2498.field_11547).method_50012(class_3619.field_15971));
    /** infested_cracked_stone_bricks */
    public static final class_2248 field_10100 = register("infested_cracked_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** sand */
    public static final class_2248 field_10102 = register("sand", settings -> new FallingColoredBlock(0xDBD3A0, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.5F).method_9626(class_2498.field_11526));
    /** stripped_acacia_wood */
    public static final class_2248 field_10103 = register("stripped_acacia_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** bricks */
    public static final class_2248 field_10104 = register("bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** bamboo_sapling */
    public static final class_2248 field_10108 = register("bamboo_sapling", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9632(0.0F).method_9626(class_2498.field_11535).method_9634().method_22488().method_9640());
    /** frosted_ice */
    public static final class_2248 field_10110 = register("frosted_ice", class_2386::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9628(0.98F).method_9640().method_9632(0.5F).method_9626(class_2498.field_11537).method_22488().method_26236((state, world, pos) -> false));
    /** fern */
    public static final class_2248 field_10112 = register("fern", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_51371().method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** soul_sand */
    public static final class_2248 field_10114 = register("soul_sand", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11526));
    /** andesite */
    public static final class_2248 field_10115 = register("andesite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** chiseled_red_sandstone */
    public static final class_2248 field_10117 = register("chiseled_red_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** oak_sign */
    public static final class_2248 field_10121 = register("oak_sign", settings -> new class_2508(class_4719.field_21676, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_51369().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).method_50013());
    /** air */
    public static final class_2248 field_10124 = register("air", class_2248::new, class_4970.class_2251.method_9637().method_51371().method_9634().method_42327().method_26250());
    /** oak_wood */
    public static final class_2248 field_10126 = register("oak_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** oak_trapdoor */
    public static final class_2248 field_10137 = register("oak_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013().method_22488());
    /** oak_door */
    public static final class_2248 field_10149 = register("oak_door", settings -> new class_2323(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013().method_22488());
    /** spruce_wood */
    public static final class_2248 field_10155 = register("spruce_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** white_tulip */
    public static final class_2248 field_10156 = register("white_tulip", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** oak_planks */
    public static final class_2248 field_10161 = register("oak_planks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** lava */
    public static final class_2248 field_10164 = register("lava", settings -> new FluidBlock(class_3612.field_15908, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16002).method_51371().method_9634().method_9632(100.0F).method_9631(state -> 15).method_50012(class_3619.field_15971).method_42327().method_51177().method_51370());
    /** bone_block */
    public static final class_2248 field_10166 = register("bone_block", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(2.0F).method_9626(class_2498.field_11544).method_29292());
    /** infested_chiseled_stone_bricks */
    public static final class_2248 field_10176 = register("infested_chiseled_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** dark_oak_wood */
    public static final class_2248 field_10178 = register("dark_oak_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** oak_wall_sign */
    public static final class_2248 field_10187 = register("oak_wall_sign", settings -> new class_2551(class_4719.field_21676, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_51369().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).method_50013());
    /** oak_fence_gate */
    public static final class_2248 field_10188 = register("oak_fence_gate", settings -> new class_2349(class_4719.field_21676, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** dirt_path */
    public static final class_2248 field_10194 = register("dirt_path", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11529).method_22488());
    /** stripped_birch_wood */
    public static final class_2248 field_10204 = register("stripped_birch_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** bamboo */
    public static final class_2248 field_10211 = register("bamboo", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9632(1.0F).method_9626(class_2498.field_11535).method_22488().method_9640());
    /** iron_ore */
    public static final class_2248 field_10212 = register("iron_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** nether_quartz_ore */
    public static final class_2248 field_10213 = register("nether_quartz_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9632(3.0F).method_9626(class_2498.field_22145).method_29292());
    /** tall_grass */
    public static final class_2248 field_10214 = register("tall_grass", class_2320::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_51371().method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** grass_block */
    public static final class_2248 field_10219 = register("grass_block", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15999).method_9632(0.6F).method_9626(class_2498.field_11535).method_9640());
    /** packed_ice */
    public static final class_2248 field_10225 = register("packed_ice", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(0.5F).method_9626(class_2498.field_11537).method_9628(0.98F));
    /** allium */
    public static final class_2248 field_10226 = register("allium", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** stripped_dark_oak_log */
    public static final class_2248 field_10244 = register("stripped_dark_oak_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_oak_wood */
    public static final class_2248 field_10250 = register("stripped_oak_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** brown_mushroom */
    public static final class_2248 field_10251 = register("brown_mushroom", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971).method_9631(state -> 1));
    /** coarse_dirt */
    public static final class_2248 field_10253 = register("coarse_dirt", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11529));
    /** stripped_jungle_log */
    public static final class_2248 field_10254 = register("stripped_jungle_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** gravel */
    public static final class_2248 field_10255 = register("gravel", settings -> new FallingColoredBlock(0x807C7B, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(0.6F).method_9626(class_2498.field_11529));
    /** nether_bricks */
    public static final class_2248 field_10266 = register("nether_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9629(2.0F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** infested_stone */
    public static final class_2248 field_10277 = register("infested_stone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** polished_granite */
    public static final class_2248 field_10289 = register("polished_granite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** chiseled_sandstone */
    public static final class_2248 field_10292 = register("chiseled_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** ice */
    public static final class_2248 field_10295 = register("ice", class_2386::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9628(0.98F).method_9640().method_9632(0.5F).method_9626(class_2498.field_11537).method_22488().method_26236((state, world, pos) -> false));
    /** jungle_wood */
    public static final class_2248 field_10303 = register("jungle_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** jungle_log */
    public static final class_2248 field_10306 = register("jungle_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** birch_wood */
    public static final class_2248 field_10307 = register("birch_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** large_fern */
    public static final class_2248 field_10313 = register("large_fern", class_2320::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_51371().method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** pink_tulip */
    public static final class_2248 field_10315 = register("pink_tulip", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** nether_portal */
    public static final class_2248 field_10316 = register("nether_portal", class_2248::new, class_4970.class_2251.method_9637().method_9634().method_9632(-1.0F).method_9626(class_2498.field_11537).method_9631(state -> 11).method_50012(class_3619.field_15972));
    /** torch */
    public static final class_2248 field_10336 = register("torch", settings -> new class_2527(class_2398.field_11240, settings), class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 14).method_9626(class_2498.field_11547).method_50012(class_3619.field_15971));
    /** stone */
    public static final class_2248 field_10340 = register("stone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** red_sandstone */
    public static final class_2248 field_10344 = register("red_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** polished_diorite */
    public static final class_2248 field_10346 = register("polished_diorite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** tripwire_hook */
    public static final class_2248 field_10348 = register("tripwire_hook", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9632(0.0F).method_9626(class_2498.field_11547).method_50013().method_22488());
    /** smooth_stone */
    public static final class_2248 field_10360 = register("smooth_stone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** cut_sandstone */
    public static final class_2248 field_10361 = register("cut_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** farmland */
    public static final class_2248 field_10362 = register("farmland", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11529).method_22488());
    /** stripped_birch_log */
    public static final class_2248 field_10366 = register("stripped_birch_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_dark_oak_wood */
    public static final class_2248 field_10374 = register("stripped_dark_oak_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** tnt */
    public static final class_2248 field_10375 = register("tnt", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16002).method_9632(0.0F).method_9626(class_2498.field_11535));
    /** trapped_chest */
    public static final class_2248 field_10380 = register("trapped_chest", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.5F).method_9626(class_2498.field_11547).method_50013().method_22488());
    /** water */
    public static final class_2248 field_10382 = register("water", settings -> new FluidBlock(class_3612.field_15910, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16019).method_51371().method_9634().method_9632(100.0F).method_50012(class_3619.field_15971).method_42327().method_51177().method_51370());
    /** blue_ice */
    public static final class_2248 field_10384 = register("blue_ice", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(2.8F).method_9626(class_2498.field_11537).method_9628(0.989F));
    /** infested_stone_bricks */
    public static final class_2248 field_10387 = register("infested_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** oak_sapling */
    public static final class_2248 field_10394 = register("oak_sapling", settings -> new class_2473(OAK_GENERATOR, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9640().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** mycelium */
    public static final class_2248 field_10402 = register("mycelium", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15999).method_9632(0.6F).method_9626(class_2498.field_11535).method_9640());
    /** cracked_stone_bricks */
    public static final class_2248 field_10416 = register("cracked_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** coal_ore */
    public static final class_2248 field_10418 = register("coal_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** sugar_cane */
    public static final class_2248 field_10424 = register("sugar_cane", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9632(0.0F).method_9626(class_2498.field_11535).method_9634().method_22488().method_9640());
    /** oak_log */
    public static final class_2248 field_10431 = register("oak_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_spruce_log */
    public static final class_2248 field_10436 = register("stripped_spruce_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** diamond_ore */
    public static final class_2248 field_10442 = register("diamond_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** cobblestone */
    public static final class_2248 field_10445 = register("cobblestone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** iron_trapdoor */
    public static final class_2248 field_10453 = register("iron_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** clay */
    public static final class_2248 field_10460 = register("clay", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(0.6F).method_9626(class_2498.field_11529));
    /** end_stone_bricks */
    public static final class_2248 field_10462 = register("end_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9629(3.0F, 9.0F).method_9626(class_2498.field_11544).method_29292());
    /** smooth_sandstone */
    public static final class_2248 field_10467 = register("smooth_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** end_stone */
    public static final class_2248 field_10471 = register("end_stone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9629(3.0F, 9.0F).method_9626(class_2498.field_11544).method_29292());
    /** granite */
    public static final class_2248 field_10474 = register("granite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** short_grass */
    public static final class_2248 field_10479 = register("short_grass", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_51371().method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** infested_mossy_stone_bricks */
    public static final class_2248 field_10480 = register("infested_mossy_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** smooth_red_sandstone */
    public static final class_2248 field_10483 = register("smooth_red_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** oak_pressure_plate */
    public static final class_2248 field_10484 = register("oak_pressure_plate", settings -> new class_2440(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_51369().method_9634().method_9632(0.5F).method_50012(class_3619.field_15971));
    /** infested_cobblestone */
    public static final class_2248 field_10492 = register("infested_cobblestone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** oak_leaves */
    public static final class_2248 field_10503 = register("oak_leaves", class_2397::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9632(0.2F).method_9640().method_9626(class_2498.field_11535).method_22488().method_50013().method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false).method_50012(class_3619.field_15971));
    /** diorite */
    public static final class_2248 field_10508 = register("diorite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** birch_log */
    public static final class_2248 field_10511 = register("birch_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** netherrack */
    public static final class_2248 field_10515 = register("netherrack", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9632(0.4F).method_9626(class_2498.field_22145).method_29292());
    /** cut_red_sandstone */
    public static final class_2248 field_10518 = register("cut_red_sandstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.8F).method_9626(class_2498.field_11544).method_29292());
    /** stripped_oak_log */
    public static final class_2248 field_10519 = register("stripped_oak_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** podzol */
    public static final class_2248 field_10520 = register("podzol", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11529));
    /** acacia_log */
    public static final class_2248 field_10533 = register("acacia_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** red_sand */
    public static final class_2248 field_10534 = register("red_sand", settings -> new FallingColoredBlock(0xA95821, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16017).method_9632(0.5F).method_9626(class_2498.field_11526));
    /** lily_of_the_valley */
    public static final class_2248 field_10548 = register("lily_of_the_valley", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** chiseled_stone_bricks */
    public static final class_2248 field_10552 = register("chiseled_stone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** oxeye_daisy */
    public static final class_2248 field_10554 = register("oxeye_daisy", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** stripped_spruce_wood */
    public static final class_2248 field_10558 = register("stripped_spruce_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** red_mushroom */
    public static final class_2248 field_10559 = register("red_mushroom", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** dirt */
    public static final class_2248 field_10566 = register("dirt", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11529));
    /** gold_ore */
    public static final class_2248 field_10571 = register("gold_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** azure_bluet */
    public static final class_2248 field_10573 = register("azure_bluet", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** tripwire */
    public static final class_2248 field_10589 = register("tripwire", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9632(0.0F).method_9626(class_2498.field_11547).method_50013().method_9634());
    /** vine */
    public static final class_2248 field_10597 = register("vine", class_2541::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_51371().method_9634().method_9640().method_9632(0.2F).method_9626(class_2498.field_11535).method_50013().method_50012(class_3619.field_15971));
    /** wither_rose */
    public static final class_2248 field_10606 = register("wither_rose", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** oak_fence */
    public static final class_2248 field_10620 = register("oak_fence", class_2354::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_acacia_log */
    public static final class_2248 field_10622 = register("stripped_acacia_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** lantern */
    public static final class_2248 field_16541 = register("lantern", class_3749::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_51369().method_29292().method_9632(3.5F).method_9626(class_2498.field_17734).method_9631(state -> 15).method_22488().method_50012(class_3619.field_15971));
    /** sweet_berry_bush */
    public static final class_2248 field_16999 = register("sweet_berry_bush", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** campfire */
    public static final class_2248 field_17350 = register("campfire", settings -> new class_3922(true, 1, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16017).method_9632(2.0F).method_9626(class_2498.field_11547).method_9631(state -> state.method_11654(class_3922.field_17352) ? 15 : 0).method_22488().method_50013());
    /** soul_fire */
    public static final class_2248 field_22089 = register("soul_fire", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16026).method_51371().method_9634().method_9618().method_9631(state -> 10).method_9626(class_2498.field_11543).method_50012(class_3619.field_15971));
    /** soul_soil */
    public static final class_2248 field_22090 = register("soul_soil", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11526));
    /** basalt */
    public static final class_2248 field_22091 = register("basalt", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.25F, 4.2F).method_9626(class_2498.field_22143).method_29292());
    /** soul_torch */
    public static final class_2248 field_22092 = register("soul_torch", settings -> new class_2527(class_2398.field_22246, settings), class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 10).method_9626(class_2498.field_11547).method_50012(class_3619.field_15971));
    /** soul_wall_torch */
    public static final class_2248 field_22093 = register("soul_wall_torch", settings -> new class_2555(class_2398.field_22246, settings), class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 10).method_9626(class_2498.field_11547).method_50012(class_3619.field_15971));
    /** soul_lantern */
    public static final class_2248 field_22110 = register("soul_lantern", class_3749::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_51369().method_29292().method_9632(3.5F).method_9626(class_2498.field_17734).method_9631(state -> 10).method_22488().method_50012(class_3619.field_15971));
    /** warped_stem */
    public static final class_2248 field_22111 = register("warped_stem", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_warped_stem */
    public static final class_2248 field_22112 = register("stripped_warped_stem", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** warped_nylium */
    public static final class_2248 field_22113 = register("warped_nylium", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** warped_fungus */
    public static final class_2248 field_22114 = register("warped_fungus", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** crimson_stem */
    public static final class_2248 field_22118 = register("crimson_stem", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_crimson_stem */
    public static final class_2248 field_22119 = register("stripped_crimson_stem", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** crimson_nylium */
    public static final class_2248 field_22120 = register("crimson_nylium", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** crimson_fungus */
    public static final class_2248 field_22121 = register("crimson_fungus", class_2526::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /** warped_hyphae */
    public static final class_2248 field_22503 = register("warped_hyphae", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_warped_hyphae */
    public static final class_2248 field_22504 = register("stripped_warped_hyphae", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** crimson_hyphae */
    public static final class_2248 field_22505 = register("crimson_hyphae", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_crimson_hyphae */
    public static final class_2248 field_22506 = register("stripped_crimson_hyphae", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** nether_gold_ore */
    public static final class_2248 field_23077 = register("nether_gold_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9632(3.0F).method_9626(class_2498.field_22145).method_29292());
    /** polished_basalt */
    public static final class_2248 field_23151 = register("polished_basalt", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.25F, 4.2F).method_9626(class_2498.field_22143).method_29292());
    /** soul_campfire */
    public static final class_2248 field_23860 = register("soul_campfire", settings -> new class_3922(false, 2, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16017).method_9632(2.0F).method_9626(class_2498.field_11547).method_9631(state -> state.method_11654(class_3922.field_17352) ? 10 : 0).method_22488().method_50013());
    /** chiseled_nether_bricks */
    public static final class_2248 field_23866 = register("chiseled_nether_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9629(2.0F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** cracked_nether_bricks */
    public static final class_2248 field_23867 = register("cracked_nether_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16012).method_9629(2.0F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** quartz_bricks */
    public static final class_2248 field_23868 = register("quartz_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** blackstone */
    public static final class_2248 field_23869 = register("blackstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** polished_blackstone */
    public static final class_2248 field_23873 = register("polished_blackstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** polished_blackstone_bricks */
    public static final class_2248 field_23874 = register("polished_blackstone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** cracked_polished_blackstone_bricks */
    public static final class_2248 field_23875 = register("cracked_polished_blackstone_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** chiseled_polished_blackstone */
    public static final class_2248 field_23876 = register("chiseled_polished_blackstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** calcite */
    public static final class_2248 field_27114 = register("calcite", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** copper_ore */
    public static final class_2248 field_27120 = register("copper_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(3.0F).method_9626(class_2498.field_11544).method_29292());
    /** tuff */
    public static final class_2248 field_27165 = register("tuff", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** powder_snow */
    public static final class_2248 field_27879 = register("powder_snow", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16022).method_9632(0.25F).method_9626(class_2498.field_27884).method_22488());
    /** pointed_dripstone */
    public static final class_2248 field_28048 = register("pointed_dripstone", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488().method_9640());
    /** dripstone_block */
    public static final class_2248 field_28049 = register("dripstone_block", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** sculk_sensor */
    public static final class_2248 field_28108 = register("sculk_sensor", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 3.0F).method_9626(class_2498.field_29033).method_22488());
    /** moss_block */
    public static final class_2248 field_28681 = register("moss_block", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9632(0.1F).method_9626(class_2498.field_11535));
    /** rooted_dirt */
    public static final class_2248 field_28685 = register("rooted_dirt", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_11529));
    /** deepslate */
    public static final class_2248 field_28888 = register("deepslate", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** polished_deepslate */
    public static final class_2248 field_28892 = register("polished_deepslate", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_tiles */
    public static final class_2248 field_28896 = register("deepslate_tiles", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_bricks */
    public static final class_2248 field_28900 = register("deepslate_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** chiseled_deepslate */
    public static final class_2248 field_28904 = register("chiseled_deepslate", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_gold_ore */
    public static final class_2248 field_29026 = register("deepslate_gold_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_iron_ore */
    public static final class_2248 field_29027 = register("deepslate_iron_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_lapis_ore */
    public static final class_2248 field_29028 = register("deepslate_lapis_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_diamond_ore */
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_redstone_ore */
    public static final class_2248 field_29030 = register("deepslate_redstone_ore", class_2449::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** cobbled_deepslate */
    public static final class_2248 field_29031 = register("cobbled_deepslate", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** smooth_basalt */
    public static final class_2248 field_29032 = register("smooth_basalt", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.25F, 4.2F).method_9626(class_2498.field_22143).method_29292());
    /** deepslate_coal_ore */
    public static final class_2248 field_29219 = register("deepslate_coal_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_emerald_ore */
    public static final class_2248 field_29220 = register("deepslate_emerald_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** deepslate_copper_ore */
    public static final class_2248 field_29221 = register("deepslate_copper_ore", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292());
    /** cracked_deepslate_bricks */
    public static final class_2248 field_29222 = register("cracked_deepslate_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** cracked_deepslate_tiles */
    public static final class_2248 field_29223 = register("cracked_deepslate_tiles", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** infested_deepslate */
    public static final class_2248 field_29224 = register("infested_deepslate", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(3.0F, 6.0F).method_9626(class_2498.field_29033).method_29292());
    /** mangrove_log */
    public static final class_2248 field_37545 = register("mangrove_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_mangrove_log */
    public static final class_2248 field_37548 = register("stripped_mangrove_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** mangrove_wood */
    public static final class_2248 field_37549 = register("mangrove_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_mangrove_wood */
    public static final class_2248 field_37550 = register("stripped_mangrove_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** mud_bricks */
    public static final class_2248 field_37557 = register("mud_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** sculk */
    public static final class_2248 field_37568 = register("sculk", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 3.0F).method_9626(class_2498.field_29033));
    /** sculk_catalyst */
    public static final class_2248 field_37570 = register("sculk_catalyst", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 3.0F).method_9626(class_2498.field_29033));
    /** sculk_shrieker */
    public static final class_2248 field_37571 = register("sculk_shrieker", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9632(3.0F).method_9626(class_2498.field_29033).method_22488());
    /** mud */
    public static final class_2248 field_37576 = register("mud", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16000).method_9632(0.5F).method_9626(class_2498.field_37640));
    /** oak_hanging_sign */
    public static final class_2248 field_40262 = register("oak_hanging_sign", settings -> new class_7713(class_4719.field_21676, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_51369().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).method_50013());
    /** oak_wall_hanging_sign */
    public static final class_2248 field_40272 = register("oak_wall_hanging_sign", settings -> new class_7715(class_4719.field_21676, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_51369().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).method_50013());
    /** suspicious_sand */
    public static final class_2248 field_42728 = register("suspicious_sand", settings -> new FallingColoredBlock(0xDBD3A0, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_15986).method_9632(0.5F).method_9626(class_2498.field_11526));
    /** cherry_log */
    public static final class_2248 field_42729 = register("cherry_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_cherry_wood */
    public static final class_2248 field_42730 = register("stripped_cherry_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_cherry_log */
    public static final class_2248 field_42732 = register("stripped_cherry_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** cherry_wood */
    public static final class_2248 field_42733 = register("cherry_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** calibrated_sculk_sensor */
    public static final class_2248 field_43231 = register("calibrated_sculk_sensor", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 3.0F).method_9626(class_2498.field_29033).method_22488());
    /** polished_tuff */
    public static final class_2248 field_47030 = register("polished_tuff", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** chiseled_tuff */
    public static final class_2248 field_47034 = register("chiseled_tuff", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** tuff_bricks */
    public static final class_2248 field_47035 = register("tuff_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** chiseled_tuff_bricks */
    public static final class_2248 field_47039 = register("chiseled_tuff_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** copper_trapdoor */
    public static final class_2248 field_47048 = register("copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** exposed_copper_trapdoor */
    public static final class_2248 field_47049 = register("exposed_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** oxidized_copper_trapdoor */
    public static final class_2248 field_47050 = register("oxidized_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** weathered_copper_trapdoor */
    public static final class_2248 field_47051 = register("weathered_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** waxed_copper_trapdoor */
    public static final class_2248 field_47052 = register("waxed_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** waxed_exposed_copper_trapdoor */
    public static final class_2248 field_47053 = register("waxed_exposed_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** waxed_oxidized_copper_trapdoor */
    public static final class_2248 field_47062 = register("waxed_oxidized_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** waxed_weathered_copper_trapdoor */
    public static final class_2248 field_47063 = register("waxed_weathered_copper_trapdoor", settings -> new class_2533(class_8177.field_42823, settings), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292().method_22488());
    /** stripped_pale_oak_wood */
    public static final class_2248 field_54713 = register("stripped_pale_oak_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** pale_oak_log */
    public static final class_2248 field_54715 = register("pale_oak_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** stripped_pale_oak_log */
    public static final class_2248 field_54716 = register("stripped_pale_oak_log", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** pale_oak_wood */
    public static final class_2248 field_54734 = register("pale_oak_wood", class_2465::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /** resin_bricks */
    public static final class_2248 field_55054 = register("resin_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16010).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** chiseled_resin_bricks */
    public static final class_2248 field_55058 = register("chiseled_resin_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16010).method_9629(1.5F, 6.0F).method_9626(class_2498.field_11544).method_29292());
    /** mossy_cobblestone_wall */
    public static final class_2248 field_9990 = register("mossy_cobblestone_wall", class_2544::new, class_4970.class_2251.method_9630(field_9989));
    /** end_stone_brick_wall */
    public static final class_2248 field_10001 = register("end_stone_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_10462));
    /** sandstone_slab */
    public static final class_2248 field_10007 = register("sandstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_9979));
    /** end_stone_brick_stairs */
    public static final class_2248 field_10012 = register("end_stone_brick_stairs", settings -> new class_2510(field_10462.method_9564(), settings), class_4970.class_2251.method_9630(field_10462));
    /** mossy_stone_brick_slab */
    public static final class_2248 field_10024 = register("mossy_stone_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_10065));
    /** smooth_red_sandstone_stairs */
    public static final class_2248 field_10039 = register("smooth_red_sandstone_stairs", settings -> new class_2510(field_10483.method_9564(), settings), class_4970.class_2251.method_9630(field_10483));
    /** mossy_stone_brick_wall */
    public static final class_2248 field_10059 = register("mossy_stone_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_10065));
    /** end_stone_brick_slab */
    public static final class_2248 field_10064 = register("end_stone_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_10462));
    /** brick_stairs */
    public static final class_2248 field_10089 = register("brick_stairs", settings -> new class_2510(field_10104.method_9564(), settings), class_4970.class_2251.method_9630(field_10104));
    /** oak_slab */
    public static final class_2248 field_10119 = register("oak_slab", class_2482::new, class_4970.class_2251.method_9630(field_10161));
    /** nether_brick_wall */
    public static final class_2248 field_10127 = register("nether_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_10266));
    /** stone_brick_slab */
    public static final class_2248 field_10131 = register("stone_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_10056));
    /** smooth_stone_slab */
    public static final class_2248 field_10136 = register("smooth_stone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10360));
    /** sandstone_stairs */
    public static final class_2248 field_10142 = register("sandstone_stairs", settings -> new class_2510(field_9979.method_9564(), settings), class_4970.class_2251.method_9630(field_9979));
    /** nether_brick_stairs */
    public static final class_2248 field_10159 = register("nether_brick_stairs", settings -> new class_2510(field_10266.method_9564(), settings), class_4970.class_2251.method_9630(field_10266));
    /** mossy_stone_brick_stairs */
    public static final class_2248 field_10173 = register("mossy_stone_brick_stairs", settings -> new class_2510(field_10065.method_9564(), settings), class_4970.class_2251.method_9630(field_10065));
    /** prismarine_brick_stairs */
    public static final class_2248 field_10190 = register("prismarine_brick_stairs", settings -> new class_2510(field_10006.method_9564(), settings), class_4970.class_2251.method_9630(field_10006));
    /** brick_slab */
    public static final class_2248 field_10191 = register("brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_10104));
    /** mossy_cobblestone_stairs */
    public static final class_2248 field_10207 = register("mossy_cobblestone_stairs", settings -> new class_2510(field_9989.method_9564(), settings), class_4970.class_2251.method_9630(field_9989));
    /** prismarine_brick_slab */
    public static final class_2248 field_10236 = register("prismarine_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_10006));
    /** stone_brick_wall */
    public static final class_2248 field_10252 = register("stone_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_10056));
    /** smooth_sandstone_slab */
    public static final class_2248 field_10262 = register("smooth_sandstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10467));
    /** brick_wall */
    public static final class_2248 field_10269 = register("brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_10104));
    /** smooth_red_sandstone_slab */
    public static final class_2248 field_10283 = register("smooth_red_sandstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10483));
    /** red_nether_brick_wall */
    public static final class_2248 field_10311 = register("red_nether_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_9986));
    /** cobblestone_slab */
    public static final class_2248 field_10351 = register("cobblestone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10445));
    /** nether_brick_slab */
    public static final class_2248 field_10390 = register("nether_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_10266));
    /** stone_brick_stairs */
    public static final class_2248 field_10392 = register("stone_brick_stairs", settings -> new class_2510(field_10056.method_9564(), settings), class_4970.class_2251.method_9630(field_10056));
    /** mossy_cobblestone_slab */
    public static final class_2248 field_10405 = register("mossy_cobblestone_slab", class_2482::new, class_4970.class_2251.method_9630(field_9989));
    /** red_sandstone_wall */
    public static final class_2248 field_10413 = register("red_sandstone_wall", class_2544::new, class_4970.class_2251.method_9630(field_10344));
    /** red_sandstone_stairs */
    public static final class_2248 field_10420 = register("red_sandstone_stairs", settings -> new class_2510(field_10344.method_9564(), settings), class_4970.class_2251.method_9630(field_10344));
    /** stone_stairs */
    public static final class_2248 field_10440 = register("stone_stairs", settings -> new class_2510(field_10340.method_9564(), settings), class_4970.class_2251.method_9630(field_10340));
    /** stone_slab */
    public static final class_2248 field_10454 = register("stone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10340));
    /** red_nether_brick_slab */
    public static final class_2248 field_10478 = register("red_nether_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_9986));
    /** red_nether_brick_stairs */
    public static final class_2248 field_10497 = register("red_nether_brick_stairs", settings -> new class_2510(field_9986.method_9564(), settings), class_4970.class_2251.method_9630(field_9986));
    /** prismarine_wall */
    public static final class_2248 field_10530 = register("prismarine_wall", class_2544::new, class_4970.class_2251.method_9630(field_10340));
    /** smooth_sandstone_stairs */
    public static final class_2248 field_10549 = register("smooth_sandstone_stairs", settings -> new class_2510(field_10467.method_9564(), settings), class_4970.class_2251.method_9630(field_10467));
    /** oak_stairs */
    public static final class_2248 field_10563 = register("oak_stairs", settings -> new class_2510(field_10161.method_9564(), settings), class_4970.class_2251.method_9630(field_10161));
    /** cobblestone_stairs */
    public static final class_2248 field_10596 = register("cobblestone_stairs", settings -> new class_2510(field_10445.method_9564(), settings), class_4970.class_2251.method_9630(field_10445));
    /** red_sandstone_slab */
    public static final class_2248 field_10624 = register("red_sandstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10344));
    /** cobblestone_wall */
    public static final class_2248 field_10625 = register("cobblestone_wall", class_2544::new, class_4970.class_2251.method_9630(field_10445));
    /** sandstone_wall */
    public static final class_2248 field_10630 = register("sandstone_wall", class_2544::new, class_4970.class_2251.method_9630(field_9979));
    /** cut_sandstone_slab */
    public static final class_2248 field_18890 = register("cut_sandstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10361));
    /** cut_red_sandstone_slab */
    public static final class_2248 field_18891 = register("cut_red_sandstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_10518));
    /** blackstone_stairs */
    public static final class_2248 field_23870 = register("blackstone_stairs", settings -> new class_2510(field_23869.method_9564(), settings), class_4970.class_2251.method_9630(field_23869));
    /** blackstone_wall */
    public static final class_2248 field_23871 = register("blackstone_wall", class_2544::new, class_4970.class_2251.method_9630(field_23869));
    /** blackstone_slab */
    public static final class_2248 field_23872 = register("blackstone_slab", class_2482::new, class_4970.class_2251.method_9630(field_23869));
    /** polished_blackstone_brick_slab */
    public static final class_2248 field_23877 = register("polished_blackstone_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_23874));
    /** polished_blackstone_brick_stairs */
    public static final class_2248 field_23878 = register("polished_blackstone_brick_stairs", settings -> new class_2510(field_23874.method_9564(), settings), class_4970.class_2251.method_9630(field_23874));
    /** polished_blackstone_brick_wall */
    public static final class_2248 field_23879 = register("polished_blackstone_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_23874));
    /** cobbled_deepslate_stairs */
    public static final class_2248 field_28889 = register("cobbled_deepslate_stairs", settings -> new class_2510(field_29031.method_9564(), settings), class_4970.class_2251.method_9630(field_29031));
    /** cobbled_deepslate_slab */
    public static final class_2248 field_28890 = register("cobbled_deepslate_slab", class_2482::new, class_4970.class_2251.method_9630(field_29031));
    /** cobbled_deepslate_wall */
    public static final class_2248 field_28891 = register("cobbled_deepslate_wall", class_2544::new, class_4970.class_2251.method_9630(field_29031));
    /** deepslate_tile_stairs */
    public static final class_2248 field_28897 = register("deepslate_tile_stairs", settings -> new class_2510(field_28896.method_9564(), settings), class_4970.class_2251.method_9630(field_28896));
    /** deepslate_tile_slab */
    public static final class_2248 field_28898 = register("deepslate_tile_slab", class_2482::new, class_4970.class_2251.method_9630(field_28896));
    /** deepslate_tile_wall */
    public static final class_2248 field_28899 = register("deepslate_tile_wall", class_2544::new, class_4970.class_2251.method_9630(field_28896));
    /** deepslate_brick_stairs */
    public static final class_2248 field_28901 = register("deepslate_brick_stairs", settings -> new class_2510(field_28900.method_9564(), settings), class_4970.class_2251.method_9630(field_28900));
    /** deepslate_brick_slab */
    public static final class_2248 field_28902 = register("deepslate_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_28900));
    /** deepslate_brick_wall */
    public static final class_2248 field_28903 = register("deepslate_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_28900));
    /** mud_brick_stairs */
    public static final class_2248 field_37558 = register("mud_brick_stairs", settings -> new class_2510(field_37557.method_9564(), settings), class_4970.class_2251.method_9630(field_37557));
    /** mud_brick_slab */
    public static final class_2248 field_37562 = register("mud_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_37557));
    /** mud_brick_wall */
    public static final class_2248 field_37567 = register("mud_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_37557));
    /** tuff_brick_slab */
    public static final class_2248 field_47036 = register("tuff_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_47035));
    /** tuff_brick_stairs */
    public static final class_2248 field_47037 = register("tuff_brick_stairs", settings -> new class_2510(field_47035.method_9564(), settings), class_4970.class_2251.method_9630(field_47035));
    /** tuff_brick_wall */
    public static final class_2248 field_47038 = register("tuff_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_47035));
    /** resin_brick_stairs */
    public static final class_2248 field_55055 = register("resin_brick_stairs", settings -> new class_2510(field_55054.method_9564(), settings), class_4970.class_2251.method_9630(field_55054));
    /** resin_brick_slab */
    public static final class_2248 field_55056 = register("resin_brick_slab", class_2482::new, class_4970.class_2251.method_9630(field_55054));
    /** resin_brick_wall */
    public static final class_2248 field_55057 = register("resin_brick_wall", class_2544::new, class_4970.class_2251.method_9630(field_55054));

    private static class_2248 register(String id, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }

    /** Host: water and lava as blocks; their fluid state is the still fluid. */
    private static final class FluidBlock extends class_2248 {
        private final class_3611 fluid;

        FluidBlock(class_3611 fluid, class_4970.class_2251 settings) {
            super(settings);
            this.fluid = fluid;
        }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_259.method_1073();
        }

        /**
         * The game's fluid block reads its level property and returns a flowing state for levels
         * above zero; these blocks have no level property, and the state argument is not read.
         */
        @Override
        protected class_3610 method_9545(class_2680 state) {
            return fluid.method_15785();
        }
    }

    /** Host: fire as a fire block that burns what touches it (a point of damage); it neither spreads nor burns out. */
    private static final class FireBlock extends class_4770 {
        FireBlock(class_4970.class_2251 settings) {
            super(settings, 1.0F);
        }

        /** isFlammable: a block whose settings make it burnable. */
        @Override
        protected boolean method_10195(class_2680 state) {
            // The game's fire decides this from its own table of per-block burn and spread
            // chances, so a block can differ between the two; here only the burnable flag in the
            // block's settings counts.
            return state.method_26204().settings().burnable;
        }
    }

    /** Host: sand and gravel with their dust colour. */
    private static final class FallingColoredBlock extends class_2346 {
        private final int color;

        FallingColoredBlock(int color, class_4970.class_2251 settings) {
            super(settings);
            this.color = color;
        }

        @Override
        public int method_10130(class_2680 state, class_1922 world, class_2338 pos) {
            return color;
        }
    }
}
