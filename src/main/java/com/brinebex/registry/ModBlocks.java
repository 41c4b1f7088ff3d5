/*
 * Creates and registers the mod's blocks during class initialisation: each static final field
 * passes a name, a factory that turns finished settings into a block, and a settings chain to
 * register, then keeps the block it returns. Four block-set and wood-type pairs come first; doors,
 * trapdoors, buttons and pressure plates take a set, while fence gates and signs take a type.
 * Stairs, slabs, walls, chiseled forms and wall signs read earlier fields while they initialise,
 * so declaration order is initialisation order and every base must stay above what derives from
 * it. Calling init() only forces class loading, which runs all of these registrations.
 */
package com.brinebex.registry;

import com.brinebex.WorldEvil;
import com.brinebex.block.AltarBlock;
import com.brinebex.block.AstralPowderSnowBlock;
import com.brinebex.block.AstralSnowBlock;
import com.brinebex.block.CrystalShardBlock;
import com.brinebex.block.CursedFireBlock;
import com.brinebex.block.EvilCactusBlock;
import com.brinebex.block.EvilCampfireBlock;
import com.brinebex.block.EvilFallingBlock;
import com.brinebex.block.EvilGrassBlock;
import com.brinebex.block.EvilIceBlock;
import com.brinebex.block.EvilPlantBlock;
import com.brinebex.block.EvilSaplingBlock;
import com.brinebex.block.EvilThornsBlock;
import com.brinebex.block.OrbBlock;
import com.brinebex.block.SpreadingBlock;
import com.brinebex.block.SpreadingButtonBlock;
import com.brinebex.block.SpreadingDoorBlock;
import com.brinebex.block.SpreadingFenceBlock;
import com.brinebex.block.SpreadingFenceGateBlock;
import com.brinebex.block.SpreadingLeavesBlock;
import com.brinebex.block.SpreadingPillarBlock;
import com.brinebex.block.SpreadingPressurePlateBlock;
import com.brinebex.block.SpreadingSlabBlock;
import com.brinebex.block.SpreadingStairsBlock;
import com.brinebex.block.SpreadingTrapdoorBlock;
import com.brinebex.block.SpreadingWallBlock;

import java.util.function.Function;

import net.fabricmc.fabric.api.object.builder.v1.block.type.BlockSetTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.type.WoodTypeBuilder;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2488;
import net.minecraft.class_2498;
import net.minecraft.class_2508;
import net.minecraft.class_2527;
import net.minecraft.class_2551;
import net.minecraft.class_2555;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3749;
import net.minecraft.class_3922;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7713;
import net.minecraft.class_7715;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;

/**
 * Every block of the mod, grouped by the world evil it belongs to.
 */
public final class ModBlocks {

    // --- wood sets and types ---

    /** Block set for ebonwood doors, trapdoors, buttons and pressure plates. */
    public static final class_8177 EBONWOOD_SET = BlockSetTypeBuilder.copyOf(class_8177.field_42823).register(class_2960.method_60655("brinebex", "ebonwood"));

    /** Wood type for ebonwood fence gates and signs. */
    public static final class_4719 EBONWOOD_TYPE = WoodTypeBuilder.copyOf(class_4719.field_21676).register(class_2960.method_60655("brinebex", "ebonwood"), ModBlocks.EBONWOOD_SET);

    /** Block set for shadewood doors, trapdoors, buttons and pressure plates. */
    public static final class_8177 SHADEWOOD_SET = BlockSetTypeBuilder.copyOf(class_8177.field_42823).register(class_2960.method_60655("brinebex", "shadewood"));

    /** Wood type for shadewood fence gates and signs. */
    public static final class_4719 SHADEWOOD_TYPE = WoodTypeBuilder.copyOf(class_4719.field_21676).register(class_2960.method_60655("brinebex", "shadewood"), ModBlocks.SHADEWOOD_SET);

    /** Block set for pearlwood doors, trapdoors, buttons and pressure plates. */
    public static final class_8177 PEARLWOOD_SET = BlockSetTypeBuilder.copyOf(class_8177.field_42823).register(class_2960.method_60655("brinebex", "pearlwood"));

    /** Wood type for pearlwood fence gates and signs. */
    public static final class_4719 PEARLWOOD_TYPE = WoodTypeBuilder.copyOf(class_4719.field_21676).register(class_2960.method_60655("brinebex", "pearlwood"), ModBlocks.PEARLWOOD_SET);

    /** Block set for monolith doors, trapdoors, buttons and pressure plates. */
    public static final class_8177 MONOLITH_SET = BlockSetTypeBuilder.copyOf(class_8177.field_42823).register(class_2960.method_60655("brinebex", "monolith"));

    /** Wood type for monolith fence gates and signs. */
    public static final class_4719 MONOLITH_TYPE = WoodTypeBuilder.copyOf(class_4719.field_21676).register(class_2960.method_60655("brinebex", "monolith"), ModBlocks.MONOLITH_SET);

    // --- corruption family ---

    public static final class_2248 LESION_BLOCK = register("lesion_block", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(0.4F).method_9626(class_2498.field_22145));
    /**
     * Ebonstone is the base that the stone stairs, slab and wall further down copy through
     * method_9630, and its default state is handed to the stairs factory. Most factories in this
     * section pass WorldEvil.CORRUPTION to their constructor, but the sign lambdas and the
     * constructor references (cactus, mushroom, thorns) pass none. Its method_9629 gets 3.0F,
     * 3.0F, while the cobbled and brick forms next get 2.0F, 6.0F and 1.5F, 6.0F.
     */
    public static final class_2248 EBONSTONE = register("ebonstone", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(3.0F, 3.0F));
    /**
     * Built from its own settings chain rather than a copy of EBONSTONE, so a change to the
     * stone's values reaches neither the cobbled form nor the stairs, slab and wall copied from it
     * below.
     */
    public static final class_2248 COBBLED_EBONSTONE = register("cobbled_ebonstone", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(2.0F, 6.0F));
    /**
     * The bricks supply settings to four blocks below: the brick stairs, slab and wall, and the
     * chiseled bricks, which copy these settings but are built as a plain SpreadingBlock.
     */
    public static final class_2248 EBONSTONE_BRICKS = register("ebonstone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(1.5F, 6.0F));
    /**
     * Unlike the stones above, the dirt has no method_29292 call and uses the single-float
     * method_9632 with sound field_11529; the same chain reappears as each family's dirt with only
     * the map colour changed.
     */
    public static final class_2248 EBONDIRT = register("ebondirt", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(0.5F).method_9626(class_2498.field_11529));
    /**
     * The grass is the only block in this section built as EvilGrassBlock; each family has exactly
     * one such block, and all four use method_9632(0.6F) and sound field_11535.
     */
    public static final class_2248 CORRUPT_GRASS = register("corrupt_grass", properties -> new EvilGrassBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(0.6F).method_9626(class_2498.field_11535));
    /**
     * The method_26236 predicate ignores its state, world and position arguments and returns false
     * for every placement. The loose ice gets method_9628(0.98F) and method_22488, while the
     * compacted form on the next line gets 0.989F and method_9632(2.8F), with neither method_22488
     * nor the predicate.
     */
    public static final class_2248 PURPLE_ICE = register("purple_ice", properties -> new EvilIceBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9628(0.98F).method_9632(0.5F).method_9626(class_2498.field_11537).method_22488().method_26236((state, world, pos) -> false));
    /**
     * Compacted ice is a plain SpreadingBlock, not an EvilIceBlock, so anything EvilIceBlock adds
     * to the loose ice does not carry over, even though both are constructed with
     * WorldEvil.CORRUPTION.
     */
    public static final class_2248 COMPACTED_PURPLE_ICE = register("compacted_purple_ice", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9628(0.989F).method_9632(2.8F).method_9626(class_2498.field_11537));
    /**
     * Sand is each family's only falling block; EvilFallingBlock takes the evil after the
     * settings, the same argument order as SpreadingBlock.
     */
    public static final class_2248 EBONSAND = register("ebonsand", properties -> new EvilFallingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(0.5F).method_9626(class_2498.field_11526));
    /**
     * EvilCactusBlock::new receives settings only, so nothing passed here says which evil the
     * cactus belongs to; the four cactus fields in this file differ solely in their class_3620
     * colour. Within this section only the cactus chain calls method_9640.
     */
    public static final class_2248 EBONCACTUS = register("eboncactus", EvilCactusBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9640().method_9632(0.4F).method_9626(class_2498.field_11543).method_22488().method_50012(class_3619.field_15971));
    /**
     * Sandstone sets method_29292 and a single strength of 0.8F with no sound group call; its
     * stairs, slab, wall and chiseled form below copy these settings, but smooth sandstone builds
     * its own chain.
     */
    public static final class_2248 EBONSANDSTONE = register("ebonsandstone", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9632(0.8F));
    /**
     * All four ores pass 30.0F and 1200.0F to method_9629, and the astral ore alone adds a light
     * function and a different colour. Only the two altars and the astral beacon pass a higher
     * first value, 50.0F.
     */
    public static final class_2248 DEMONITE_ORE = register("demonite_ore", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(30.0F, 1200.0F));
    /**
     * EvilPlantBlock::new takes settings only. This chain of method_9618, method_9634, sound
     * field_11535 and piston value field_15971 is repeated for the thorns, the vicious mushroom,
     * the astral short grass and the deathweed, which differ only in colour and, for the thorns,
     * in class.
     */
    public static final class_2248 VILE_MUSHROOM = register("vile_mushroom", EvilPlantBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9618().method_9634().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /**
     * The four wood-family blocks share one chain: method_9632(2.0F), sound field_11547 and
     * method_50013. Wood and stripped wood are plain SpreadingBlock, while the log and stripped
     * log are SpreadingPillarBlock; each chain is written out anew, so changing one leaves the
     * others as they are.
     */
    public static final class_2248 EBONWOOD = register("ebonwood", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    /**
     * The log and stripped log are this section's only pillar blocks; the factory, not the
     * settings, sets them apart from the wood blocks.
     */
    public static final class_2248 EBONLOG = register("ebonlog", properties -> new SpreadingPillarBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_EBONLOG = register("stripped_ebonlog", properties -> new SpreadingPillarBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_EBONWOOD = register("stripped_ebonwood", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    /**
     * Planks use the two-float method_9629(2.0F, 3.0F), where the logs use method_9632(2.0F). The
     * stairs, slab, fence and fence gate below copy these settings; the door, trapdoor, button and
     * pressure plate carry their own chains.
     */
    public static final class_2248 EBONPLANKS = register("ebonplanks", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /**
     * Both the factory's method_9564() call and the method_9630 argument read ModBlocks.EBONPLANKS
     * while this field initialises, because register applies the factory at once. The qualified
     * name compiles even for a field declared further down, but it would then read null and throw
     * inside the static initialiser, failing class loading with ExceptionInInitializerError, so
     * each stairs field must stay below its base.
     */
    public static final class_2248 EBONPLANKS_STAIRS = register("ebonplanks_stairs", properties -> new SpreadingStairsBlock(ModBlocks.EBONPLANKS.method_9564(), properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONPLANKS));
    /**
     * Slabs need only copied settings; unlike the stairs, no base state is passed, so a slab
     * depends on nothing of its base but the settings.
     */
    public static final class_2248 EBONPLANKS_SLAB = register("ebonplanks_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONPLANKS));
    /**
     * The fence copies the planks settings and takes neither a wood type nor a block set, unlike
     * the gate that follows.
     */
    public static final class_2248 EBONPLANKS_FENCE = register("ebonplanks_fence", properties -> new SpreadingFenceBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONPLANKS));
    /**
     * The gate takes EBONWOOD_TYPE, which was registered with EBONWOOD_SET as its argument,
     * whereas the door, trapdoor, button and pressure plate take the set directly.
     */
    public static final class_2248 EBONPLANKS_FENCE_GATE = register("ebonplanks_fence_gate", properties -> new SpreadingFenceGateBlock(ModBlocks.EBONWOOD_TYPE, properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONPLANKS));
    /**
     * The door's settings are written out instead of copied from the planks: method_9632(3.0F),
     * method_22488 and piston value field_15971 are set here, so a later change to the planks does
     * not reach it.
     */
    public static final class_2248 EBONPLANKS_DOOR = register("ebonplanks_door", properties -> new SpreadingDoorBlock(ModBlocks.EBONWOOD_SET, properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013().method_50012(class_3619.field_15971));
    /**
     * The trapdoor repeats the door's chain except for the method_50012 call, so no piston
     * behaviour is set for it here.
     */
    public static final class_2248 EBONPLANKS_TRAPDOOR = register("ebonplanks_trapdoor", properties -> new SpreadingTrapdoorBlock(ModBlocks.EBONWOOD_SET, properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013());
    /**
     * The button gets the int 30 after its block set. Its chain has neither method_31710 nor
     * method_50013, unlike the pressure plate next, so no map colour is set for it; all four
     * buttons in this file are built this way.
     */
    public static final class_2248 EBONPLANKS_BUTTON = register("ebonplanks_button", properties -> new SpreadingButtonBlock(ModBlocks.EBONWOOD_SET, 30, properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_9634().method_9632(0.5F).method_50012(class_3619.field_15971));
    public static final class_2248 EBONPLANKS_PRESSURE_PLATE = register("ebonplanks_pressure_plate", properties -> new SpreadingPressurePlateBlock(ModBlocks.EBONWOOD_SET, properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9634().method_9632(0.5F).method_50013().method_50012(class_3619.field_15971));
    /**
     * The four sign blocks use the stock sign classes with EBONWOOD_TYPE and receive no WorldEvil,
     * so they are not spreading blocks. Their settings start as a copy of a class_2246 block and
     * have only the map colour replaced.
     */
    public static final class_2248 EBON_SIGN = register("ebon_sign", properties -> new class_2508(ModBlocks.EBONWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10121).method_31710(class_3620.field_16014));
    /**
     * The wall sign's settings receive EBON_SIGN.method_26162() through method_63502, which reads
     * the standing sign while this line's arguments are evaluated; moving the wall sign above the
     * standing sign would make that read null and break class initialisation. Standing and wall
     * forms are still two separately registered blocks.
     */
    public static final class_2248 EBON_WALL_SIGN = register("ebon_wall_sign", properties -> new class_2551(ModBlocks.EBONWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10187).method_31710(class_3620.field_16014).method_63502(ModBlocks.EBON_SIGN.method_26162()));
    /**
     * The wall form on the next line takes a value from this hanging sign the same way, so the
     * hanging sign must be declared first.
     */
    public static final class_2248 EBON_HANGING_SIGN = register("ebon_hanging_sign", properties -> new class_7713(ModBlocks.EBONWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40262).method_31710(class_3620.field_16014));
    public static final class_2248 EBON_WALL_HANGING_SIGN = register("ebon_wall_hanging_sign", properties -> new class_7715(ModBlocks.EBONWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40272).method_31710(class_3620.field_16014).method_63502(ModBlocks.EBON_HANGING_SIGN.method_26162()));
    /**
     * The sapling goes through the static EvilSaplingBlock.of, which takes the evil before the
     * settings, the reverse of the constructors around it. Its settings copy
     * class_2246.field_10394 with only the colour replaced.
     */
    public static final class_2248 EBONSAPLING = register("ebonsapling", properties -> EvilSaplingBlock.of(WorldEvil.CORRUPTION, properties), class_4970.class_2251.method_9630(class_2246.field_10394).method_31710(class_3620.field_16014));
    /**
     * Leaves register two constant-false predicates, method_26243 and method_26245, each ignoring
     * state, world and position, plus method_22488 and method_50013. The astral family has no
     * sapling or leaves at all.
     */
    public static final class_2248 EBONLEAVES = register("ebonleaves", properties -> new SpreadingLeavesBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(0.2F).method_9626(class_2498.field_11535).method_22488().method_50013().method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false).method_50012(class_3619.field_15971));
    /**
     * Stone stairs follow the planks-stairs rule: base state and copied settings both read
     * EBONSTONE during initialisation, so the base must stay declared above.
     */
    public static final class_2248 EBONSTONE_STAIRS = register("ebonstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.EBONSTONE.method_9564(), properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE));
    public static final class_2248 EBONSTONE_SLAB = register("ebonstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE));
    public static final class_2248 EBONSTONE_WALL = register("ebonstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE));
    /**
     * Cobbled stairs, slab and wall copy COBBLED_EBONSTONE, so they inherit its 2.0F, 6.0F values
     * rather than the 3.0F, 3.0F of plain ebonstone.
     */
    public static final class_2248 COBBLED_EBONSTONE_STAIRS = register("cobbled_ebonstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.COBBLED_EBONSTONE.method_9564(), properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.COBBLED_EBONSTONE));
    public static final class_2248 COBBLED_EBONSTONE_SLAB = register("cobbled_ebonstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.COBBLED_EBONSTONE));
    public static final class_2248 COBBLED_EBONSTONE_WALL = register("cobbled_ebonstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.COBBLED_EBONSTONE));
    /**
     * The brick stairs, slab and wall copy EBONSTONE_BRICKS and so use its 1.5F, 6.0F; the stairs'
     * base state is the bricks' default state.
     */
    public static final class_2248 EBONSTONE_BRICK_STAIRS = register("ebonstone_brick_stairs", properties -> new SpreadingStairsBlock(ModBlocks.EBONSTONE_BRICKS.method_9564(), properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE_BRICKS));
    public static final class_2248 EBONSTONE_BRICK_SLAB = register("ebonstone_brick_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE_BRICKS));
    public static final class_2248 EBONSTONE_BRICK_WALL = register("ebonstone_brick_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE_BRICKS));
    /**
     * Chiseled bricks copy the brick settings, but no further variant is derived from them.
     */
    public static final class_2248 CHISELED_EBONSTONE_BRICKS = register("chiseled_ebonstone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSTONE_BRICKS));
    /**
     * Smooth ebonstone repeats the cobbled values 2.0F, 6.0F in its own chain rather than copying
     * EBONSTONE, and only a slab is made from it, while smooth sandstone below gets both stairs
     * and a slab.
     */
    public static final class_2248 SMOOTH_EBONSTONE = register("smooth_ebonstone", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_EBONSTONE_SLAB = register("smooth_ebonstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_EBONSTONE));
    /**
     * The sandstone stairs, slab and wall inherit EBONSANDSTONE's settings, including its lack of
     * a sound group call.
     */
    public static final class_2248 EBONSANDSTONE_STAIRS = register("ebonsandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.EBONSANDSTONE.method_9564(), properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSANDSTONE));
    public static final class_2248 EBONSANDSTONE_SLAB = register("ebonsandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSANDSTONE));
    public static final class_2248 EBONSANDSTONE_WALL = register("ebonsandstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSANDSTONE));
    public static final class_2248 CHISELED_EBONSANDSTONE = register("chiseled_ebonsandstone", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.EBONSANDSTONE));
    /**
     * Smooth sandstone does not copy EBONSANDSTONE: it uses method_9629(2.0F, 6.0F) where the
     * plain sandstone uses method_9632(0.8F), and its stairs and slab inherit those values.
     */
    public static final class_2248 SMOOTH_EBONSANDSTONE = register("smooth_ebonsandstone", properties -> new SpreadingBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_EBONSANDSTONE_STAIRS = register("smooth_ebonsandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.SMOOTH_EBONSANDSTONE.method_9564(), properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_EBONSANDSTONE));
    public static final class_2248 SMOOTH_EBONSANDSTONE_SLAB = register("smooth_ebonsandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_EBONSANDSTONE));
    /**
     * The thorns reuse the plant chain but are built by EvilThornsBlock, another constructor that
     * takes settings only.
     */
    public static final class_2248 CORRUPTION_THORNS = register("corruption_thorns", EvilThornsBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9618().method_9634().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /**
     * AltarBlock receives the evil. Its light function returns 5 for every state, and it is this
     * section's only block with piston value field_15972 instead of field_15971; its 50.0F,
     * 1200.0F pair is shared with the crimson altar and the astral beacon.
     */
    public static final class_2248 CORRUPTION_ALTAR = register("corruption_altar", properties -> new AltarBlock(properties, WorldEvil.CORRUPTION), class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_29292().method_9629(50.0F, 1200.0F).method_22488().method_9626(class_2498.field_29033).method_9631(state -> 5).method_50012(class_3619.field_15972));
    /**
     * OrbBlock::corruption is a static factory chosen by name instead of a passed WorldEvil; the
     * crimson heart uses OrbBlock::crimson with the same settings apart from colour. The light
     * function returns 13 whatever the state, and there is no piston call.
     */
    public static final class_2248 SHADOW_ORB = register("shadow_orb", OrbBlock::corruption, class_4970.class_2251.method_9637().method_31710(class_3620.field_16014).method_9632(3.0F).method_9626(class_2498.field_27197).method_9631(state -> 13).method_22488());

    // --- crimson family ---

    public static final class_2248 FLESH_BLOCK = register("flesh_block", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(0.4F).method_9626(class_2498.field_37640));
    /**
     * The crimson section repeats the corruption section field for field, with
     * class_3620.field_16020 and WorldEvil.CRIMSON in place of the corruption values and the same
     * numbers throughout. No settings are shared across families, so a change to one family has to
     * be copied by hand to keep the others alike; the flesh block above matches the lesion block.
     */
    public static final class_2248 CRIMSTONE = register("crimstone", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(3.0F, 3.0F));
    public static final class_2248 COBBLED_CRIMSTONE = register("cobbled_crimstone", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 CRIMSTONE_BRICKS = register("crimstone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(1.5F, 6.0F));
    public static final class_2248 CRIMDIRT = register("crimdirt", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(0.5F).method_9626(class_2498.field_11529));
    public static final class_2248 CRIMSON_GRASS = register("crimson_grass", properties -> new EvilGrassBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(0.6F).method_9626(class_2498.field_11535));
    /**
     * Red ice matches purple ice, including the always-false method_26236 predicate; the compacted
     * red ice below is again a plain SpreadingBlock.
     */
    public static final class_2248 RED_ICE = register("red_ice", properties -> new EvilIceBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9628(0.98F).method_9632(0.5F).method_9626(class_2498.field_11537).method_22488().method_26236((state, world, pos) -> false));
    public static final class_2248 COMPACTED_RED_ICE = register("compacted_red_ice", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9628(0.989F).method_9632(2.8F).method_9626(class_2498.field_11537));
    public static final class_2248 CRIMSAND = register("crimsand", properties -> new EvilFallingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(0.5F).method_9626(class_2498.field_11526));
    /**
     * Same cactus chain as the corruption one, with only the colour changed and no evil passed.
     */
    public static final class_2248 SHADECACTUS = register("shadecactus", EvilCactusBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9640().method_9632(0.4F).method_9626(class_2498.field_11543).method_22488().method_50012(class_3619.field_15971));
    public static final class_2248 CRIMSANDSTONE = register("crimsandstone", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9632(0.8F));
    public static final class_2248 CRIMTANE_ORE = register("crimtane_ore", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(30.0F, 1200.0F));
    /**
     * The vicious mushroom is the plant chain with field_16020; EvilPlantBlock::new again gets no
     * evil.
     */
    public static final class_2248 VICIOUS_MUSHROOM = register("vicious_mushroom", EvilPlantBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9618().method_9634().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    public static final class_2248 SHADEWOOD = register("shadewood", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 SHADELOG = register("shadelog", properties -> new SpreadingPillarBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_SHADELOG = register("stripped_shadelog", properties -> new SpreadingPillarBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_SHADEWOOD = register("stripped_shadewood", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 SHADEPLANKS = register("shadeplanks", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    /**
     * The shadeplanks stairs read SHADEPLANKS during initialisation, so the same ordering rule as
     * for the corruption planks applies.
     */
    public static final class_2248 SHADEPLANKS_STAIRS = register("shadeplanks_stairs", properties -> new SpreadingStairsBlock(ModBlocks.SHADEPLANKS.method_9564(), properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SHADEPLANKS));
    public static final class_2248 SHADEPLANKS_SLAB = register("shadeplanks_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SHADEPLANKS));
    public static final class_2248 SHADEPLANKS_FENCE = register("shadeplanks_fence", properties -> new SpreadingFenceBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SHADEPLANKS));
    /**
     * The crimson gate takes SHADEWOOD_TYPE, and the door, trapdoor, button and plate below take
     * SHADEWOOD_SET; pairing a crimson block with a corruption set or type would compile without
     * complaint, so check the prefix when copying these lines between families.
     */
    public static final class_2248 SHADEPLANKS_FENCE_GATE = register("shadeplanks_fence_gate", properties -> new SpreadingFenceGateBlock(ModBlocks.SHADEWOOD_TYPE, properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SHADEPLANKS));
    public static final class_2248 SHADEPLANKS_DOOR = register("shadeplanks_door", properties -> new SpreadingDoorBlock(ModBlocks.SHADEWOOD_SET, properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013().method_50012(class_3619.field_15971));
    public static final class_2248 SHADEPLANKS_TRAPDOOR = register("shadeplanks_trapdoor", properties -> new SpreadingTrapdoorBlock(ModBlocks.SHADEWOOD_SET, properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013());
    /**
     * The crimson button also receives 30 and, like the other buttons, sets no colour.
     */
    public static final class_2248 SHADEPLANKS_BUTTON = register("shadeplanks_button", properties -> new SpreadingButtonBlock(ModBlocks.SHADEWOOD_SET, 30, properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_9634().method_9632(0.5F).method_50012(class_3619.field_15971));
    public static final class_2248 SHADEPLANKS_PRESSURE_PLATE = register("shadeplanks_pressure_plate", properties -> new SpreadingPressurePlateBlock(ModBlocks.SHADEWOOD_SET, properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9634().method_9632(0.5F).method_50013().method_50012(class_3619.field_15971));
    public static final class_2248 SHADE_SIGN = register("shade_sign", properties -> new class_2508(ModBlocks.SHADEWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10121).method_31710(class_3620.field_16020));
    /**
     * As with the ebon wall sign, SHADE_SIGN must already be assigned when this argument is
     * evaluated.
     */
    public static final class_2248 SHADE_WALL_SIGN = register("shade_wall_sign", properties -> new class_2551(ModBlocks.SHADEWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10187).method_31710(class_3620.field_16020).method_63502(ModBlocks.SHADE_SIGN.method_26162()));
    public static final class_2248 SHADE_HANGING_SIGN = register("shade_hanging_sign", properties -> new class_7713(ModBlocks.SHADEWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40262).method_31710(class_3620.field_16020));
    public static final class_2248 SHADE_WALL_HANGING_SIGN = register("shade_wall_hanging_sign", properties -> new class_7715(ModBlocks.SHADEWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40272).method_31710(class_3620.field_16020).method_63502(ModBlocks.SHADE_HANGING_SIGN.method_26162()));
    /**
     * The crimson sapling passes WorldEvil.CRIMSON to the same EvilSaplingBlock.of factory.
     */
    public static final class_2248 SHADESAPLING = register("shadesapling", properties -> EvilSaplingBlock.of(WorldEvil.CRIMSON, properties), class_4970.class_2251.method_9630(class_2246.field_10394).method_31710(class_3620.field_16020));
    public static final class_2248 SHADELEAVES = register("shadeleaves", properties -> new SpreadingLeavesBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(0.2F).method_9626(class_2498.field_11535).method_22488().method_50013().method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false).method_50012(class_3619.field_15971));
    public static final class_2248 CRIMSTONE_STAIRS = register("crimstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.CRIMSTONE.method_9564(), properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE));
    public static final class_2248 CRIMSTONE_SLAB = register("crimstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE));
    public static final class_2248 CRIMSTONE_WALL = register("crimstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE));
    public static final class_2248 COBBLED_CRIMSTONE_STAIRS = register("cobbled_crimstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.COBBLED_CRIMSTONE.method_9564(), properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.COBBLED_CRIMSTONE));
    public static final class_2248 COBBLED_CRIMSTONE_SLAB = register("cobbled_crimstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.COBBLED_CRIMSTONE));
    public static final class_2248 COBBLED_CRIMSTONE_WALL = register("cobbled_crimstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.COBBLED_CRIMSTONE));
    public static final class_2248 CRIMSTONE_BRICK_STAIRS = register("crimstone_brick_stairs", properties -> new SpreadingStairsBlock(ModBlocks.CRIMSTONE_BRICKS.method_9564(), properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE_BRICKS));
    public static final class_2248 CRIMSTONE_BRICK_SLAB = register("crimstone_brick_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE_BRICKS));
    public static final class_2248 CRIMSTONE_BRICK_WALL = register("crimstone_brick_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE_BRICKS));
    public static final class_2248 CHISELED_CRIMSTONE_BRICKS = register("chiseled_crimstone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSTONE_BRICKS));
    /**
     * Smooth crimstone, like smooth ebonstone, has only a slab derived from it.
     */
    public static final class_2248 SMOOTH_CRIMSTONE = register("smooth_crimstone", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_CRIMSTONE_SLAB = register("smooth_crimstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_CRIMSTONE));
    public static final class_2248 CRIMSANDSTONE_STAIRS = register("crimsandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.CRIMSANDSTONE.method_9564(), properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSANDSTONE));
    public static final class_2248 CRIMSANDSTONE_SLAB = register("crimsandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSANDSTONE));
    public static final class_2248 CRIMSANDSTONE_WALL = register("crimsandstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSANDSTONE));
    public static final class_2248 CHISELED_CRIMSANDSTONE = register("chiseled_crimsandstone", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.CRIMSANDSTONE));
    public static final class_2248 SMOOTH_CRIMSANDSTONE = register("smooth_crimsandstone", properties -> new SpreadingBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_CRIMSANDSTONE_STAIRS = register("smooth_crimsandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.SMOOTH_CRIMSANDSTONE.method_9564(), properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_CRIMSANDSTONE));
    public static final class_2248 SMOOTH_CRIMSANDSTONE_SLAB = register("smooth_crimsandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_CRIMSANDSTONE));
    public static final class_2248 CRIMSON_THORNS = register("crimson_thorns", EvilThornsBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9618().method_9634().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));
    /**
     * The crimson altar has the corruption altar's settings with only the colour changed,
     * including the constant light of 5 and piston value field_15972.
     */
    public static final class_2248 CRIMSON_ALTAR = register("crimson_altar", properties -> new AltarBlock(properties, WorldEvil.CRIMSON), class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_29292().method_9629(50.0F, 1200.0F).method_22488().method_9626(class_2498.field_29033).method_9631(state -> 5).method_50012(class_3619.field_15972));
    /**
     * OrbBlock::crimson mirrors OrbBlock::corruption above, and both orbs return a light of 13 for
     * every state.
     */
    public static final class_2248 CRIMSON_HEART = register("crimson_heart", OrbBlock::crimson, class_4970.class_2251.method_9637().method_31710(class_3620.field_16020).method_9632(3.0F).method_9626(class_2498.field_27197).method_9631(state -> 13).method_22488());

    // --- hallow family ---

    public static final class_2248 PEARLSTONE = register("pearlstone", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9629(3.0F, 3.0F));
    /**
     * The hallow section, starting with PEARLSTONE above, uses two colours: field_16016 for stone,
     * wood, ore, signs, sapling and leaves, and field_16030 for dirt, grass, ice, sand, cactus and
     * the crystals. It has no mushroom, thorns, altar or orb and ends with two crystal blocks
     * instead.
     */
    public static final class_2248 COBBLED_PEARLSTONE = register("cobbled_pearlstone", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 PEARLSTONE_BRICKS = register("pearlstone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9629(1.5F, 6.0F));
    /**
     * PEARLDIRT switches to field_16030, the second hallow colour, while the stone-like blocks
     * keep field_16016.
     */
    public static final class_2248 PEARLDIRT = register("pearldirt", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9632(0.5F).method_9626(class_2498.field_11529));
    public static final class_2248 HALLOWED_GRASS = register("hallowed_grass", properties -> new EvilGrassBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9632(0.6F).method_9626(class_2498.field_11535));
    public static final class_2248 PINK_ICE = register("pink_ice", properties -> new EvilIceBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9628(0.98F).method_9632(0.5F).method_9626(class_2498.field_11537).method_22488().method_26236((state, world, pos) -> false));
    public static final class_2248 COMPACTED_PINK_ICE = register("compacted_pink_ice", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9628(0.989F).method_9632(2.8F).method_9626(class_2498.field_11537));
    /**
     * Pearlsand is the hallow EvilFallingBlock, coloured field_16030 like the dirt and ice.
     */
    public static final class_2248 PEARLSAND = register("pearlsand", properties -> new EvilFallingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9632(0.5F).method_9626(class_2498.field_11526));
    public static final class_2248 PEARLCACTUS = register("pearlcactus", EvilCactusBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9640().method_9632(0.4F).method_9626(class_2498.field_11543).method_22488().method_50012(class_3619.field_15971));
    /**
     * Pearlsandstone goes back to field_16016 even though pearlsand uses field_16030, so the
     * sandstone stairs, slab and wall copied from it carry field_16016 as well.
     */
    public static final class_2248 PEARLSANDSTONE = register("pearlsandstone", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9632(0.8F));
    public static final class_2248 HALLOWED_ORE = register("hallowed_ore", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9629(30.0F, 1200.0F));
    public static final class_2248 PEARLWOOD = register("pearlwood", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 PEARLLOG = register("pearllog", properties -> new SpreadingPillarBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_PEARLLOG = register("stripped_pearllog", properties -> new SpreadingPillarBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_PEARLWOOD = register("stripped_pearlwood", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 PEARLPLANKS = register("pearlplanks", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 PEARLPLANKS_STAIRS = register("pearlplanks_stairs", properties -> new SpreadingStairsBlock(ModBlocks.PEARLPLANKS.method_9564(), properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLPLANKS));
    public static final class_2248 PEARLPLANKS_SLAB = register("pearlplanks_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLPLANKS));
    public static final class_2248 PEARLPLANKS_FENCE = register("pearlplanks_fence", properties -> new SpreadingFenceBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLPLANKS));
    /**
     * The pearlwood gate takes PEARLWOOD_TYPE, and the door, trapdoor, button and plate below take
     * PEARLWOOD_SET.
     */
    public static final class_2248 PEARLPLANKS_FENCE_GATE = register("pearlplanks_fence_gate", properties -> new SpreadingFenceGateBlock(ModBlocks.PEARLWOOD_TYPE, properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLPLANKS));
    public static final class_2248 PEARLPLANKS_DOOR = register("pearlplanks_door", properties -> new SpreadingDoorBlock(ModBlocks.PEARLWOOD_SET, properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013().method_50012(class_3619.field_15971));
    public static final class_2248 PEARLPLANKS_TRAPDOOR = register("pearlplanks_trapdoor", properties -> new SpreadingTrapdoorBlock(ModBlocks.PEARLWOOD_SET, properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013());
    /**
     * The pearlwood button receives PEARLWOOD_SET and the int 30, and sets no colour.
     */
    public static final class_2248 PEARLPLANKS_BUTTON = register("pearlplanks_button", properties -> new SpreadingButtonBlock(ModBlocks.PEARLWOOD_SET, 30, properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_9634().method_9632(0.5F).method_50012(class_3619.field_15971));
    public static final class_2248 PEARLPLANKS_PRESSURE_PLATE = register("pearlplanks_pressure_plate", properties -> new SpreadingPressurePlateBlock(ModBlocks.PEARLWOOD_SET, properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9634().method_9632(0.5F).method_50013().method_50012(class_3619.field_15971));
    public static final class_2248 PEARL_SIGN = register("pearl_sign", properties -> new class_2508(ModBlocks.PEARLWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10121).method_31710(class_3620.field_16016));
    public static final class_2248 PEARL_WALL_SIGN = register("pearl_wall_sign", properties -> new class_2551(ModBlocks.PEARLWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10187).method_31710(class_3620.field_16016).method_63502(ModBlocks.PEARL_SIGN.method_26162()));
    public static final class_2248 PEARL_HANGING_SIGN = register("pearl_hanging_sign", properties -> new class_7713(ModBlocks.PEARLWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40262).method_31710(class_3620.field_16016));
    public static final class_2248 PEARL_WALL_HANGING_SIGN = register("pearl_wall_hanging_sign", properties -> new class_7715(ModBlocks.PEARLWOOD_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40272).method_31710(class_3620.field_16016).method_63502(ModBlocks.PEARL_HANGING_SIGN.method_26162()));
    /**
     * EvilSaplingBlock.of gets WorldEvil.HALLOW here; the sapling is coloured field_16016 like the
     * wood, not field_16030.
     */
    public static final class_2248 PEARLSAPLING = register("pearlsapling", properties -> EvilSaplingBlock.of(WorldEvil.HALLOW, properties), class_4970.class_2251.method_9630(class_2246.field_10394).method_31710(class_3620.field_16016));
    public static final class_2248 PEARLLEAVES = register("pearlleaves", properties -> new SpreadingLeavesBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(0.2F).method_9626(class_2498.field_11535).method_22488().method_50013().method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false).method_50012(class_3619.field_15971));
    public static final class_2248 PEARLSTONE_STAIRS = register("pearlstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.PEARLSTONE.method_9564(), properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE));
    public static final class_2248 PEARLSTONE_SLAB = register("pearlstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE));
    public static final class_2248 PEARLSTONE_WALL = register("pearlstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE));
    public static final class_2248 COBBLED_PEARLSTONE_STAIRS = register("cobbled_pearlstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.COBBLED_PEARLSTONE.method_9564(), properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.COBBLED_PEARLSTONE));
    public static final class_2248 COBBLED_PEARLSTONE_SLAB = register("cobbled_pearlstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.COBBLED_PEARLSTONE));
    public static final class_2248 COBBLED_PEARLSTONE_WALL = register("cobbled_pearlstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.COBBLED_PEARLSTONE));
    public static final class_2248 PEARLSTONE_BRICK_STAIRS = register("pearlstone_brick_stairs", properties -> new SpreadingStairsBlock(ModBlocks.PEARLSTONE_BRICKS.method_9564(), properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE_BRICKS));
    public static final class_2248 PEARLSTONE_BRICK_SLAB = register("pearlstone_brick_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE_BRICKS));
    public static final class_2248 PEARLSTONE_BRICK_WALL = register("pearlstone_brick_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE_BRICKS));
    public static final class_2248 CHISELED_PEARLSTONE_BRICKS = register("chiseled_pearlstone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSTONE_BRICKS));
    public static final class_2248 SMOOTH_PEARLSTONE = register("smooth_pearlstone", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_PEARLSTONE_SLAB = register("smooth_pearlstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_PEARLSTONE));
    public static final class_2248 PEARLSANDSTONE_STAIRS = register("pearlsandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.PEARLSANDSTONE.method_9564(), properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSANDSTONE));
    public static final class_2248 PEARLSANDSTONE_SLAB = register("pearlsandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSANDSTONE));
    public static final class_2248 PEARLSANDSTONE_WALL = register("pearlsandstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSANDSTONE));
    public static final class_2248 CHISELED_PEARLSANDSTONE = register("chiseled_pearlsandstone", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.PEARLSANDSTONE));
    public static final class_2248 SMOOTH_PEARLSANDSTONE = register("smooth_pearlsandstone", properties -> new SpreadingBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_PEARLSANDSTONE_STAIRS = register("smooth_pearlsandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.SMOOTH_PEARLSANDSTONE.method_9564(), properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_PEARLSANDSTONE));
    public static final class_2248 SMOOTH_PEARLSANDSTONE_SLAB = register("smooth_pearlsandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.HALLOW), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_PEARLSANDSTONE));
    /**
     * CrystalShardBlock::new receives only settings; the two crystal blocks share one chain and
     * differ only in the constant light value, 6 here and 12 for the gelatin crystal. They use
     * sound field_27198, which no other block in this file uses.
     */
    public static final class_2248 CRYSTAL_SHARD = register("crystal_shard", CrystalShardBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9618().method_9634().method_9626(class_2498.field_27198).method_9631(state -> 6).method_50012(class_3619.field_15971));
    public static final class_2248 GELATIN_CRYSTAL = register("gelatin_crystal", CrystalShardBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16030).method_9618().method_9634().method_9626(class_2498.field_27198).method_9631(state -> 12).method_50012(class_3619.field_15971));

    // --- astral family ---

    public static final class_2248 ASTRAL_STONE = register("astral_stone", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(3.0F, 3.0F));
    /**
     * The astral section uses field_16029 except for the ore and the beacon, which use
     * field_16026, the colour also given to the astral torch, lantern and campfire. It has a clay
     * block, slag, a beacon and a second brick line that the other families lack, and no sapling
     * or leaves.
     */
    public static final class_2248 COBBLED_ASTRAL_STONE = register("cobbled_astral_stone", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 ASTRAL_STONE_BRICKS = register("astral_stone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(1.5F, 6.0F));
    public static final class_2248 ASTRAL_DIRT = register("astral_dirt", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(0.5F).method_9626(class_2498.field_11529));
    public static final class_2248 ASTRAL_GRASS = register("astral_grass", properties -> new EvilGrassBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(0.6F).method_9626(class_2498.field_11535));
    /**
     * Astral ice is an EvilIceBlock with the same always-false method_26236 predicate as the other
     * three evil ices.
     */
    public static final class_2248 ASTRAL_ICE = register("astral_ice", properties -> new EvilIceBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9628(0.98F).method_9632(0.5F).method_9626(class_2498.field_11537).method_22488().method_26236((state, world, pos) -> false));
    public static final class_2248 COMPACTED_ASTRAL_ICE = register("compacted_astral_ice", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9628(0.989F).method_9632(2.8F).method_9626(class_2498.field_11537));
    public static final class_2248 ASTRAL_SAND = register("astral_sand", properties -> new EvilFallingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(0.5F).method_9626(class_2498.field_11526));
    /**
     * The astral cactus repeats the cactus chain with field_16029 and, like the others, passes no
     * evil.
     */
    public static final class_2248 ASTRAL_CACTUS = register("astral_cactus", EvilCactusBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9640().method_9632(0.4F).method_9626(class_2498.field_11543).method_22488().method_50012(class_3619.field_15971));
    public static final class_2248 ASTRAL_SANDSTONE = register("astral_sandstone", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9632(0.8F));
    /**
     * Astral clay is a plain SpreadingBlock with method_9632(0.6F) and the dirts' sound
     * field_11529; no variants are derived from it.
     */
    public static final class_2248 ASTRAL_CLAY = register("astral_clay", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(0.6F).method_9626(class_2498.field_11529));
    /**
     * Among the ores only this one has a light function, returning 4 for every state.
     */
    public static final class_2248 ASTRAL_ORE = register("astral_ore", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16026).method_29292().method_9629(30.0F, 1200.0F).method_9631(state -> 4));
    /**
     * Novae slag's method_9629(3.0F, 6.0F) pair and sound field_22143 appear nowhere else in this
     * file.
     */
    public static final class_2248 NOVAE_SLAG = register("novae_slag", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(3.0F, 6.0F).method_9626(class_2498.field_22143));
    /**
     * The beacon is a plain SpreadingBlock but borrows the altars' 50.0F, 1200.0F pair and piston
     * value field_15972, with the orbs' sound field_27197 and a constant light of 12.
     */
    public static final class_2248 ASTRAL_BEACON = register("astral_beacon", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16026).method_29292().method_9629(50.0F, 1200.0F).method_22488().method_9626(class_2498.field_27197).method_9631(state -> 12).method_50012(class_3619.field_15972));
    /**
     * MONOLITH_WOOD and its stripped form are the plain blocks, while MONOLITH and
     * STRIPPED_MONOLITH on the next lines are the pillar forms.
     */
    public static final class_2248 MONOLITH_WOOD = register("monolith_wood", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 MONOLITH = register("monolith", properties -> new SpreadingPillarBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_MONOLITH = register("stripped_monolith", properties -> new SpreadingPillarBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 STRIPPED_MONOLITH_WOOD = register("stripped_monolith_wood", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(2.0F).method_9626(class_2498.field_11547).method_50013());
    /**
     * MONOLITH_PLANKS feeds the stairs, slab, fence and gate; the door and trapdoor drop the
     * planks prefix in their names but still use MONOLITH_SET.
     */
    public static final class_2248 MONOLITH_PLANKS = register("monolith_planks", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_50013());
    public static final class_2248 MONOLITH_PLANKS_STAIRS = register("monolith_planks_stairs", properties -> new SpreadingStairsBlock(ModBlocks.MONOLITH_PLANKS.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.MONOLITH_PLANKS));
    public static final class_2248 MONOLITH_PLANKS_SLAB = register("monolith_planks_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.MONOLITH_PLANKS));
    public static final class_2248 MONOLITH_PLANKS_FENCE = register("monolith_planks_fence", properties -> new SpreadingFenceBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.MONOLITH_PLANKS));
    /**
     * The astral gate and the four astral signs take MONOLITH_TYPE.
     */
    public static final class_2248 MONOLITH_PLANKS_FENCE_GATE = register("monolith_planks_fence_gate", properties -> new SpreadingFenceGateBlock(ModBlocks.MONOLITH_TYPE, properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.MONOLITH_PLANKS));
    public static final class_2248 MONOLITH_DOOR = register("monolith_door", properties -> new SpreadingDoorBlock(ModBlocks.MONOLITH_SET, properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013().method_50012(class_3619.field_15971));
    public static final class_2248 MONOLITH_TRAPDOOR = register("monolith_trapdoor", properties -> new SpreadingTrapdoorBlock(ModBlocks.MONOLITH_SET, properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(3.0F).method_9626(class_2498.field_11547).method_22488().method_50013());
    public static final class_2248 MONOLITH_PLANKS_BUTTON = register("monolith_planks_button", properties -> new SpreadingButtonBlock(ModBlocks.MONOLITH_SET, 30, properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_9634().method_9632(0.5F).method_50012(class_3619.field_15971));
    public static final class_2248 MONOLITH_PLANKS_PRESSURE_PLATE = register("monolith_planks_pressure_plate", properties -> new SpreadingPressurePlateBlock(ModBlocks.MONOLITH_SET, properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9634().method_9632(0.5F).method_50013().method_50012(class_3619.field_15971));
    /**
     * The monolith sign pairs follow the sign ordering rule: MONOLITH_SIGN must precede
     * MONOLITH_WALL_SIGN, and MONOLITH_HANGING_SIGN must precede its wall form.
     */
    public static final class_2248 MONOLITH_SIGN = register("monolith_sign", properties -> new class_2508(ModBlocks.MONOLITH_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10121).method_31710(class_3620.field_16029));
    public static final class_2248 MONOLITH_WALL_SIGN = register("monolith_wall_sign", properties -> new class_2551(ModBlocks.MONOLITH_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_10187).method_31710(class_3620.field_16029).method_63502(ModBlocks.MONOLITH_SIGN.method_26162()));
    public static final class_2248 MONOLITH_HANGING_SIGN = register("monolith_hanging_sign", properties -> new class_7713(ModBlocks.MONOLITH_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40262).method_31710(class_3620.field_16029));
    public static final class_2248 MONOLITH_WALL_HANGING_SIGN = register("monolith_wall_hanging_sign", properties -> new class_7715(ModBlocks.MONOLITH_TYPE, properties), class_4970.class_2251.method_9630(class_2246.field_40272).method_31710(class_3620.field_16029).method_63502(ModBlocks.MONOLITH_HANGING_SIGN.method_26162()));
    public static final class_2248 ASTRAL_STONE_STAIRS = register("astral_stone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.ASTRAL_STONE.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE));
    public static final class_2248 ASTRAL_STONE_SLAB = register("astral_stone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE));
    public static final class_2248 ASTRAL_STONE_WALL = register("astral_stone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE));
    public static final class_2248 COBBLED_ASTRAL_STONE_STAIRS = register("cobbled_astral_stone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.COBBLED_ASTRAL_STONE.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.COBBLED_ASTRAL_STONE));
    public static final class_2248 COBBLED_ASTRAL_STONE_SLAB = register("cobbled_astral_stone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.COBBLED_ASTRAL_STONE));
    public static final class_2248 COBBLED_ASTRAL_STONE_WALL = register("cobbled_astral_stone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.COBBLED_ASTRAL_STONE));
    public static final class_2248 ASTRAL_STONE_BRICK_STAIRS = register("astral_stone_brick_stairs", properties -> new SpreadingStairsBlock(ModBlocks.ASTRAL_STONE_BRICKS.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE_BRICKS));
    public static final class_2248 ASTRAL_STONE_BRICK_SLAB = register("astral_stone_brick_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE_BRICKS));
    public static final class_2248 ASTRAL_STONE_BRICK_WALL = register("astral_stone_brick_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE_BRICKS));
    public static final class_2248 CHISELED_ASTRAL_STONE_BRICKS = register("chiseled_astral_stone_bricks", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_STONE_BRICKS));
    public static final class_2248 SMOOTH_ASTRAL_STONE = register("smooth_astral_stone", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_ASTRAL_STONE_SLAB = register("smooth_astral_stone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_ASTRAL_STONE));
    public static final class_2248 ASTRAL_SANDSTONE_STAIRS = register("astral_sandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.ASTRAL_SANDSTONE.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_SANDSTONE));
    public static final class_2248 ASTRAL_SANDSTONE_SLAB = register("astral_sandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_SANDSTONE));
    public static final class_2248 ASTRAL_SANDSTONE_WALL = register("astral_sandstone_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_SANDSTONE));
    public static final class_2248 CHISELED_ASTRAL_SANDSTONE = register("chiseled_astral_sandstone", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_SANDSTONE));
    public static final class_2248 SMOOTH_ASTRAL_SANDSTONE = register("smooth_astral_sandstone", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(2.0F, 6.0F));
    public static final class_2248 SMOOTH_ASTRAL_SANDSTONE_STAIRS = register("smooth_astral_sandstone_stairs", properties -> new SpreadingStairsBlock(ModBlocks.SMOOTH_ASTRAL_SANDSTONE.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_ASTRAL_SANDSTONE));
    public static final class_2248 SMOOTH_ASTRAL_SANDSTONE_SLAB = register("smooth_astral_sandstone_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.SMOOTH_ASTRAL_SANDSTONE));
    /**
     * ASTRAL_BRICKS is a second brick block separate from ASTRAL_STONE_BRICKS, with its own 2.0F,
     * 6.0F chain and its own stairs, slab and wall, but no chiseled form.
     */
    public static final class_2248 ASTRAL_BRICKS = register("astral_bricks", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9629(2.0F, 6.0F));
    /**
     * Same ordering rule: ASTRAL_BRICKS is read here for both the base state and the settings.
     */
    public static final class_2248 ASTRAL_BRICK_STAIRS = register("astral_brick_stairs", properties -> new SpreadingStairsBlock(ModBlocks.ASTRAL_BRICKS.method_9564(), properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_BRICKS));
    public static final class_2248 ASTRAL_BRICK_SLAB = register("astral_brick_slab", properties -> new SpreadingSlabBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_BRICKS));
    public static final class_2248 ASTRAL_BRICK_WALL = register("astral_brick_wall", properties -> new SpreadingWallBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9630(ModBlocks.ASTRAL_BRICKS));

    // --- snow family ---

    // a full stack of eight layers blocks vision like a full block
    public static final class_2248 ASTRAL_SNOW = register("astral_snow", AstralSnowBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_51371().method_51370().method_9640().method_9632(0.1F).method_29292().method_9626(class_2498.field_11548).method_26245((state, world, pos) -> state.method_11654(class_2488.field_11518) >= 8).method_50012(class_3619.field_15971));
    /**
     * The full snow block is a SpreadingBlock with method_29292, while the layered snow above and
     * the powder snow next use their own settings-only classes and pass no evil.
     */
    public static final class_2248 ASTRAL_SNOW_BLOCK = register("astral_snow_block", properties -> new SpreadingBlock(properties, WorldEvil.ASTRAL), class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_29292().method_9632(0.2F).method_9626(class_2498.field_11548));
    /**
     * The powder snow chain has method_9624 and a method_26236 predicate that returns false for
     * every state and position, like the evil ices, and it has no method_29292 or piston call.
     */
    public static final class_2248 ASTRAL_POWDER_SNOW = register("astral_powder_snow", AstralPowderSnowBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9632(0.25F).method_9626(class_2498.field_27884).method_9624().method_26236((state, world, pos) -> false));

    // --- biome flora ---

    public static final class_2248 ASTRAL_SHORT_GRASS = register("astral_short_grass", EvilPlantBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16029).method_9618().method_9634().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));

    // --- fires + light ---

    public static final class_2248 CURSED_FIRE = register("cursed_fire", CursedFireBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16001).method_51371().method_9634().method_9618().method_9631(state -> 12).method_9626(class_2498.field_11543).method_50012(class_3619.field_15971));

    /** Light level of the evil torches. */
    public static final int EVIL_TORCH_LIGHT = 14;

    /** Light level of the evil lanterns. */
    public static final int EVIL_LANTERN_LIGHT = 15;

    /**
     * Returns a fresh settings chain on each call, so the floor and wall torch of a pair never
     * share one settings object; register attaches a different key to each. The light function
     * ignores the state and returns EVIL_TORCH_LIGHT, 14. The cursed fire block above uses a
     * similar chain but a constant 12 and an added method_51371.
     */
    private static class_4970.class_2251 torchSettings(final class_3620 mapColor) {
        return class_4970.class_2251.method_9637().method_31710(mapColor).method_9634().method_9618().method_9631(state -> EVIL_TORCH_LIGHT).method_9626(class_2498.field_11547).method_50012(class_3619.field_15971);
    }

    /**
     * Lantern settings add method_51369, method_29292, method_9632(3.5F), sound field_17734 and
     * method_22488, and return EVIL_LANTERN_LIGHT, 15, for every state. Each flame gets one
     * lantern block and no wall variant.
     */
    private static class_4970.class_2251 lanternSettings(final class_3620 mapColor) {
        return class_4970.class_2251.method_9637().method_31710(mapColor).method_51369().method_29292().method_9632(3.5F).method_9631(state -> EVIL_LANTERN_LIGHT).method_9626(class_2498.field_17734).method_22488().method_50012(class_3619.field_15971);
    }

    // --- torches + lanterns family ---

    public static final class_2248 ICHOR_TORCH = register("ichor_torch", properties -> new class_2527(class_2398.field_11240, properties), torchSettings(class_3620.field_16010));
    /**
     * A floor torch and its wall torch must name the same class_2398 particle field, here
     * field_11240, and the same colour field_16010; otherwise the pair is two independent
     * registrations built from two torchSettings calls.
     */
    public static final class_2248 ICHOR_WALL_TORCH = register("ichor_wall_torch", properties -> new class_2555(class_2398.field_11240, properties), torchSettings(class_3620.field_16010));
    /**
     * The cursed pair uses particle field_22246 and colour field_16001, the colour also given to
     * CURSED_FIRE, the cursed lantern and the cursed campfire.
     */
    public static final class_2248 CURSED_TORCH = register("cursed_torch", properties -> new class_2527(class_2398.field_22246, properties), torchSettings(class_3620.field_16001));
    /**
     * Wall form of the cursed torch; its particle and colour must match the floor torch above.
     */
    public static final class_2248 CURSED_WALL_TORCH = register("cursed_wall_torch", properties -> new class_2555(class_2398.field_22246, properties), torchSettings(class_3620.field_16001));
    /**
     * class_3749::new fits the factory shape directly because its constructor takes only the
     * settings; the ichor and cursed lanterns differ only in the colour passed to lanternSettings.
     */
    public static final class_2248 ICHOR_LANTERN = register("ichor_lantern", class_3749::new, lanternSettings(class_3620.field_16010));
    public static final class_2248 CURSED_LANTERN = register("cursed_lantern", class_3749::new, lanternSettings(class_3620.field_16001));

    // --- campfires + astral light ---

    /** Damage dealt by the evil campfires. */
    public static final int EVIL_CAMPFIRE_DAMAGE = 3;

    /**
     * Campfire light depends on state: the lambda reads the boolean property
     * class_3922.field_17352 from the state and gives 15 when it is true and 0 when it is false,
     * so a campfire switching between the two values goes between full light and none. The chain
     * also sets method_9640 and method_50013.
     */
    private static class_4970.class_2251 campfireSettings(final class_3620 mapColor) {
        return class_4970.class_2251.method_9637().method_31710(mapColor).method_9632(2.0F).method_9626(class_2498.field_11547).method_9631(state -> state.method_11654(class_3922.field_17352) ? 15 : 0).method_22488().method_9640().method_50013();
    }

    /**
     * EvilCampfireBlock takes a boolean, the damage, the settings and the evil, in that order; all
     * three campfires pass true and the shared EVIL_CAMPFIRE_DAMAGE of 3, so changing that
     * constant changes them together. Cursed pairs with WorldEvil.CORRUPTION here, and ichor with
     * CRIMSON on the next line.
     */
    public static final class_2248 CURSED_CAMPFIRE = register("cursed_campfire", properties -> new EvilCampfireBlock(true, EVIL_CAMPFIRE_DAMAGE, properties, WorldEvil.CORRUPTION), campfireSettings(class_3620.field_16001));
    public static final class_2248 ICHOR_CAMPFIRE = register("ichor_campfire", properties -> new EvilCampfireBlock(true, EVIL_CAMPFIRE_DAMAGE, properties, WorldEvil.CRIMSON), campfireSettings(class_3620.field_16010));
    /**
     * The astral torches use particle field_38002 and colour field_16026, the colour that also
     * marks the astral ore and beacon.
     */
    public static final class_2248 ASTRAL_TORCH = register("astral_torch", properties -> new class_2527(class_2398.field_38002, properties), torchSettings(class_3620.field_16026));
    public static final class_2248 ASTRAL_WALL_TORCH = register("astral_wall_torch", properties -> new class_2555(class_2398.field_38002, properties), torchSettings(class_3620.field_16026));
    /**
     * The astral lantern differs from the other two lanterns only in the colour passed to
     * lanternSettings.
     */
    public static final class_2248 ASTRAL_LANTERN = register("astral_lantern", class_3749::new, lanternSettings(class_3620.field_16026));
    /**
     * The astral campfire reads no other block field, so its position among these lines does not
     * affect initialisation; it pairs with WorldEvil.ASTRAL.
     */
    public static final class_2248 ASTRAL_CAMPFIRE = register("astral_campfire", properties -> new EvilCampfireBlock(true, EVIL_CAMPFIRE_DAMAGE, properties, WorldEvil.ASTRAL), campfireSettings(class_3620.field_16026));

    // --- deathweed ---

    public static final class_2248 DEATHWEED = register("deathweed", EvilPlantBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_15978).method_9618().method_9634().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971));

    // --- registration ---

    /** Sets the block's registry key on its settings, builds it and registers it under the mod namespace. */
    private static class_2248 register(final String name, final Function<class_4970.class_2251, class_2248> factory, final class_4970.class_2251 settings) {
        // Each name becomes the path of an id in the "brinebex" namespace; for example
        // "ebonsand" gives brinebex:ebonsand. Every name must differ from every other, since
        // each one yields its own key.
        final class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("brinebex", name));
        // The key goes onto the settings before factory.apply because the block is constructed
        // from those settings and nothing later in this method hands the key over. For example,
        // "crimson_heart" yields the id brinebex:crimson_heart, and OrbBlock::crimson then builds
        // the block from settings that already carry that key.
        final class_2248 block = factory.apply(settings.method_63500(key));
        // The key that went onto the settings also names the registry entry, so the block's own
        // key and its registry id agree. method_39197 returns the block it registered, and that
        // return value is what each field stores.
        return class_2378.method_39197(class_7923.field_41175, key, block);
    }

    /** Loading this class registers every block above. */
    public static void init() {
        // intentionally empty - the static fields do all the work
    }

    /**
     * Private and empty so the class cannot be instantiated; all of its state lives in static
     * fields filled during class initialisation.
     */
    private ModBlocks() {
    }

}
