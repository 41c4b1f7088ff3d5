/*
 * Registers the mod's items under the "brinebex" namespace and builds four creative groups from
 * them, all while this class is initialized. Java runs the static field initializers and static
 * blocks in the order they appear. Each static block that calls tab() moves a shared cursor, and
 * every later non-hidden helper call appends its item to the cursor's list in TABS. The group()
 * calls at the end turn each of the four lists into one registered group. Hidden helpers register
 * an item the same way but leave the lists alone, so those items appear in no group.
 */
package com.brinebex.registry;

import com.brinebex.WorldEvil;
import com.brinebex.entity.projectile.StickyBombEntity;
import com.brinebex.item.AstralHamaxeItem;
import com.brinebex.item.AstralacheeseItem;
import com.brinebex.item.BloodButchererItem;
import com.brinebex.item.BossSummonItem;
import com.brinebex.item.CursedFlameChargeItem;
import com.brinebex.item.EvilSeedsItem;
import com.brinebex.item.EvilWaterItem;
import com.brinebex.item.HallowedHoeItem;
import com.brinebex.item.LightsBaneItem;
import com.brinebex.item.PurificationPowderItem;
import com.brinebex.item.RegalGelItem;
import com.brinebex.item.RodOfDiscordItem;
import com.brinebex.item.StickyBombSwordItem;
import com.brinebex.item.TitanHeartItem;
import com.brinebex.item.VilePowderItem;
import com.brinebex.item.material.ModArmorMaterials;
import com.brinebex.item.material.ModToolMaterials;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1822;
import net.minecraft.class_1826;
import net.minecraft.class_1827;
import net.minecraft.class_1829;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_5634;
import net.minecraft.class_7707;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9300;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

/**
 * Single registration table for every item. Items registered through the non-hidden helpers are
 * added to the content list of the current {@link Tab}; the four mod tabs are built from those lists.
 * Hidden items are registered without appearing in any tab.
 */
public final class ModItems {

	/**
	 * Each constant owns one list in TABS and is the source of exactly one group() call below. A
	 * new constant with no matching group() call would collect items that no group ever shows.
	 */
	public enum Tab { CORRUPTION, CRIMSON, HALLOW, MISC }

	/**
	 * One list per Tab, filled in registration order. That order is the order in which the group's
	 * entries callback emits the items, so the position of a field in this file sets where the
	 * item appears in its group.
	 */
	private static final Map<Tab, List<class_1792>> TABS = new EnumMap<>(Tab.class);

	static {
		// This block must run before the first register call. register() does
		// TABS.get(tab).add(...), and with no list present the get would return null and add would
		// throw NullPointerException. It runs first only because it sits above every registering
		// field.
		for (Tab t : Tab.values()) TABS.put(t, new ArrayList<>());
	}

	/**
	 * Cursor read by the non-hidden helpers and by nothing else. It is only meaningful while the
	 * class is being initialized. The starting value MISC would catch any item registered before
	 * the first tab() call, but that call at the block below comes before the first registration.
	 */
	private static Tab tab = Tab.MISC;

	/**
	 * Sets the cursor for every following non-hidden registration until the next call. Hidden
	 * helpers ignore it, so a run of hidden items leaves it unchanged for whatever comes after
	 * them.
	 */
	private static void tab(Tab next) {
		tab = next;
	}

	// --- Seeds ---
	static {
		// This block runs before the CORRUPT_SEEDS initializer because it comes first in the text.
		// Moving a field above or below such a block moves the item into a different tab, with no
		// other change to its code.
		tab(Tab.CORRUPTION);
	}
	/**
	 * First entry of the CORRUPTION list, so it leads that group. CORRUPTION_GROUP also uses it as
	 * the icon.
	 */
	public static final class_1792 CORRUPT_SEEDS = register("corrupt_seeds", p -> new EvilSeedsItem(p, WorldEvil.CORRUPTION));
	static {
		tab(Tab.CRIMSON);
	}
	/**
	 * CRIMSON_GROUP's icon, and the first entry of the CRIMSON list.
	 */
	public static final class_1792 CRIMSON_SEEDS = register("crimson_seeds", p -> new EvilSeedsItem(p, WorldEvil.CRIMSON));
	static {
		tab(Tab.HALLOW);
	}
	/**
	 * HALLOW_GROUP's icon, and the first entry of the HALLOW list. The three seed items differ
	 * only in the WorldEvil constant passed to EvilSeedsItem.
	 */
	public static final class_1792 HALLOWED_SEEDS = register("hallowed_seeds", p -> new EvilSeedsItem(p, WorldEvil.HALLOW));

	// --- Corruption layers ---
	static {
		// Returns the cursor to CORRUPTION, so these items follow CORRUPT_SEEDS in that list. The
		// list becomes corrupt_seeds, raw_demonite, shadow_scale, rotten_chunk, vile_powder,
		// worm_food, demonite_ingot, cursed_flame.
		tab(Tab.CORRUPTION);
	}
	/**
	 * class_1792::new fits the Function<class_1792.class_1793, class_1792> factory because it
	 * receives the settings object that register() builds with the registry key already attached.
	 */
	public static final class_1792 RAW_DEMONITE = register("raw_demonite", class_1792::new);
	public static final class_1792 SHADOW_SCALE = register("shadow_scale", class_1792::new);
	public static final class_1792 ROTTEN_CHUNK = register("rotten_chunk", class_1792::new);
	/**
	 * A static factory with the same settings-in, item-out shape can stand in for a constructor.
	 * VICIOUS_POWDER uses the crimson counterpart of the same class.
	 */
	public static final class_1792 VILE_POWDER = register("vile_powder", VilePowderItem::forCorruption);
	/**
	 * BossSummonItem supplies one static factory per summon item: wormFood here, with bloodySpine,
	 * gelatinCrystal and astralChunk further down.
	 */
	public static final class_1792 WORM_FOOD = register("worm_food", BossSummonItem::wormFood);
	public static final class_1792 DEMONITE_INGOT = register("demonite_ingot", class_1792::new);
	public static final class_1792 CURSED_FLAME = register("cursed_flame", class_1792::new);

	// --- Crimson layers ---
	static {
		// CRIMSON list after this block: crimson_seeds, tissue_sample, vertebrae, vicious_powder,
		// bloody_spine, raw_crimtane, crimtane_ingot, ichor.
		tab(Tab.CRIMSON);
	}
	public static final class_1792 TISSUE_SAMPLE = register("tissue_sample", class_1792::new);
	public static final class_1792 VERTEBRAE = register("vertebrae", class_1792::new);
	public static final class_1792 VICIOUS_POWDER = register("vicious_powder", VilePowderItem::forCrimson);
	public static final class_1792 BLOODY_SPINE = register("bloody_spine", BossSummonItem::bloodySpine);
	public static final class_1792 RAW_CRIMTANE = register("raw_crimtane", class_1792::new);
	public static final class_1792 CRIMTANE_INGOT = register("crimtane_ingot", class_1792::new);
	public static final class_1792 ICHOR = register("ichor", class_1792::new);

	// --- Layer-agnostic ---
	static {
		tab(Tab.MISC);
	}
	/**
	 * The MISC list ends up holding exactly two entries: this item, then the deathweed block item
	 * from the later MISC block. This item is also MISC_GROUP's icon.
	 */
	public static final class_1792 PURIFICATION_POWDER = register("purification_powder", PurificationPowderItem::new);

	// --- Corruption weapons ---
	static {
		tab(Tab.CORRUPTION);
	}
	/** Hidden sprite item, left out of the creative tabs. */
	public static final class_1792 VILE_SPIT_SPRITE = registerHidden("vile_spit", class_1792::new);
	/**
	 * CURSED_FLAME_CHARGE lands in CORRUPTION right after cursed_flame. A tab's list can be added
	 * to again whenever the cursor returns to it. The hidden item just above adds nothing.
	 */
	public static final class_1792 CURSED_FLAME_CHARGE = register("cursed_flame_charge", CursedFlameChargeItem::new);

	// --- Hallow layers ---
	static {
		tab(Tab.HALLOW);
	}
	/**
	 * These follow hallowed_seeds in the HALLOW list.
	 */
	public static final class_1792 RAW_HALLOWED = register("raw_hallowed", class_1792::new);
	public static final class_1792 HALLOWED_INGOT = register("hallowed_ingot", class_1792::new);
	public static final class_1792 PIXIE_DUST = register("pixie_dust", class_1792::new);
	public static final class_1792 REGAL_GEL = register("regal_gel", RegalGelItem::new);
	public static final class_1792 GELATIN_CRYSTAL = register("gelatin_crystal", BossSummonItem::gelatinCrystal);

	// --- Hallow liquids ---
	public static final class_1792 HOLY_POWDER = register("holy_powder", class_1792::new);
	/**
	 * No tab() call separates the "Hallow liquids" section from the block above, so HOLY_POWDER
	 * and HOLY_WATER are still added to HALLOW. The lambda passes p straight to
	 * EvilWaterItem.holy, just as a method reference would.
	 */
	public static final class_1792 HOLY_WATER = register("holy_water", p -> EvilWaterItem.holy(p));

	// --- Corruption layers ---
	static {
		tab(Tab.CORRUPTION);
	}
	public static final class_1792 UNHOLY_POWDER = register("unholy_powder", class_1792::new);
	/**
	 * UNHOLY_POWDER and UNHOLY_WATER are appended to the CORRUPTION list after
	 * cursed_flame_charge.
	 */
	public static final class_1792 UNHOLY_WATER = register("unholy_water", p -> EvilWaterItem.unholy(p));

	// --- Crimson layers ---
	static {
		tab(Tab.CRIMSON);
	}
	public static final class_1792 BLOOD_POWDER = register("blood_powder", class_1792::new);
	/**
	 * BLOOD_POWDER and BLOOD_WATER join the CRIMSON list after ichor.
	 */
	public static final class_1792 BLOOD_WATER = register("blood_water", p -> EvilWaterItem.blood(p));

	// --- Fish ---
	public static final class_1792 HEMOPIRANHA = registerHidden("hemopiranha", class_1792::new);
	/**
	 * The fish items use registerHidden. The cursor stays CRIMSON, but these items add nothing to
	 * any list.
	 */
	public static final class_1792 BLADETONGUE = registerHidden("bladetongue",
			p -> new class_1829(class_9886.field_52590, 3.0f, -2.4f, p));
	public static final class_1792 EBONKOI = registerHidden("ebonkoi", class_1792::new);
	public static final class_1792 PURPLE_CLUBBERFISH = registerHidden("purple_clubberfish",
			p -> new class_1743(class_9886.field_52590, 5.0f, -3.0f, p));
	public static final class_1792 CHAOS_FISH = registerHidden("chaos_fish", class_1792::new);

	/**
	 * Registered, so it resolves by id, but it is in no group.
	 */
	public static final class_1792 PRISMITE = registerHidden("prismite", class_1792::new);

	// --- Projectile sprites (hidden) ---
	public static final class_1792 PINK_LASER_SPRITE = registerHidden("pink_laser", class_1792::new);
	/**
	 * The sprite items are plain class_1792 instances registered only so that they can be looked
	 * up by id; none is added to a list.
	 */
	public static final class_1792 CRYSTAL_SHOT_SPRITE = registerHidden("crystal_shot", class_1792::new);
	public static final class_1792 BOUNCY_GEL_SPRITE = registerHidden("bouncy_gel", class_1792::new);
	public static final class_1792 REGAL_GEL_PROJECTILE_SPRITE = registerHidden("regal_gel_projectile", class_1792::new);

	// --- Corruption dual-tool / swords / armour ---
	static {
		tab(Tab.CORRUPTION);
	}
	/**
	 * The float arguments and the ModToolMaterials constant pass to the constructor unchanged. The
	 * settings p still carry the key that register() attached.
	 */
	public static final class_1792 LIGHTS_BANE = register("lights_bane",
			p -> new LightsBaneItem(ModToolMaterials.DEMONITE_BLADE, 3.0f, -2.4f, p));
	public static final class_1792 NIGHTMARE_PICKAXE = register("nightmare_pickaxe",
			p -> new class_1810(ModToolMaterials.NIGHTMARE, 1.0f, -2.8f, p));
	public static final class_1792 WAR_AXE_OF_THE_NIGHT = register("war_axe_of_the_night",
			p -> new class_1743(ModToolMaterials.NIGHT_WAR_AXE, 6.0f, -3.1f, p));
	public static final class_1792 NIGHTMARE_SHOVEL = register("nightmare_shovel",
			p -> new class_1821(ModToolMaterials.NIGHT_TOOLS, 1.5f, -3.0f, p));
	public static final class_1792 NIGHTMARE_HOE = register("nightmare_hoe",
			p -> new class_1794(ModToolMaterials.NIGHT_TOOLS, -4.0f, 0.0f, p));

	/**
	 * Each armour piece names its class_8051 constant twice: once as the constructor argument and
	 * once to derive the value handed to p.method_7895 from the material's durability constant.
	 * The two must match, so a copied line needs both occurrences edited together.
	 */
	public static final class_1792 SHADOW_HELMET = register("shadow_helmet",
			p -> new class_1738(ModArmorMaterials.SHADOW, class_8051.field_41934,
					p.method_7895(class_8051.field_41934.method_56690(ModArmorMaterials.SHADOW_DURABILITY))));
	public static final class_1792 SHADOW_CHESTPLATE = register("shadow_chestplate",
			p -> new class_1738(ModArmorMaterials.SHADOW, class_8051.field_41935,
					p.method_7895(class_8051.field_41935.method_56690(ModArmorMaterials.SHADOW_DURABILITY))));
	public static final class_1792 SHADOW_LEGGINGS = register("shadow_leggings",
			p -> new class_1738(ModArmorMaterials.SHADOW, class_8051.field_41936,
					p.method_7895(class_8051.field_41936.method_56690(ModArmorMaterials.SHADOW_DURABILITY))));
	public static final class_1792 SHADOW_BOOTS = register("shadow_boots",
			p -> new class_1738(ModArmorMaterials.SHADOW, class_8051.field_41937,
					p.method_7895(class_8051.field_41937.method_56690(ModArmorMaterials.SHADOW_DURABILITY))));

	// --- Crimson dual-tool / swords / armour ---
	static {
		// CRIMSON list continues after blood_water with blood_butcherer, the deathbringer tools
		// and the crimson armour.
		tab(Tab.CRIMSON);
	}
	/**
	 * Same constructor shape as LIGHTS_BANE, using the crimtane blade material and its own item
	 * class.
	 */
	public static final class_1792 BLOOD_BUTCHERER = register("blood_butcherer",
			p -> new BloodButchererItem(ModToolMaterials.CRIMTANE_BLADE, 3.0f, -2.4f, p));
	public static final class_1792 DEATHBRINGER_PICKAXE = register("deathbringer_pickaxe",
			p -> new class_1810(ModToolMaterials.DEATHBRINGER, 1.0f, -2.8f, p));
	public static final class_1792 BLOOD_LUST_CLUSTER = register("blood_lust_cluster",
			p -> new class_1743(ModToolMaterials.BLOOD_LUST, 4.5f, -2.9f, p));
	public static final class_1792 DEATHBRINGER_SHOVEL = register("deathbringer_shovel",
			p -> new class_1821(ModToolMaterials.DEATH_TOOLS, 1.5f, -3.0f, p));
	public static final class_1792 DEATHBRINGER_HOE = register("deathbringer_hoe",
			p -> new class_1794(ModToolMaterials.DEATH_TOOLS, -4.0f, 0.0f, p));

	/**
	 * Same four-piece pattern as the shadow armour, using ModArmorMaterials.CRIMSON and
	 * CRIMSON_DURABILITY in both places on each piece.
	 */
	public static final class_1792 CRIMSON_HELMET = register("crimson_helmet",
			p -> new class_1738(ModArmorMaterials.CRIMSON, class_8051.field_41934,
					p.method_7895(class_8051.field_41934.method_56690(ModArmorMaterials.CRIMSON_DURABILITY))));
	public static final class_1792 CRIMSON_CHESTPLATE = register("crimson_chestplate",
			p -> new class_1738(ModArmorMaterials.CRIMSON, class_8051.field_41935,
					p.method_7895(class_8051.field_41935.method_56690(ModArmorMaterials.CRIMSON_DURABILITY))));
	public static final class_1792 CRIMSON_LEGGINGS = register("crimson_leggings",
			p -> new class_1738(ModArmorMaterials.CRIMSON, class_8051.field_41936,
					p.method_7895(class_8051.field_41936.method_56690(ModArmorMaterials.CRIMSON_DURABILITY))));
	public static final class_1792 CRIMSON_BOOTS = register("crimson_boots",
			p -> new class_1738(ModArmorMaterials.CRIMSON, class_8051.field_41937,
					p.method_7895(class_8051.field_41937.method_56690(ModArmorMaterials.CRIMSON_DURABILITY))));

	// --- Hallow dual-tool / swords / artifacts / armour ---
	static {
		// The cursor was last set to CORRUPTION at the shadow armour block. These hallow weapons
		// and armour follow holy_water in the HALLOW list.
		tab(Tab.HALLOW);
	}
	public static final class_1792 EXCALIBUR = register("excalibur",
			p -> new class_1829(ModToolMaterials.HALLOWED_BLADE, 6.0f, -2.4f, p));
	/**
	 * Reading ModTags.PICKAXE_AXE_MINEABLE here starts ModTags' class initialization, if it has
	 * not already run, before this item is built.
	 */
	public static final class_1792 PICKAXE_AXE = register("pickaxe_axe",
			p -> new class_1766(ModToolMaterials.HALLOWED_TOOLS, ModTags.PICKAXE_AXE_MINEABLE, 5.0f, -3.0f, p));
	/**
	 * The settings are extended with method_57349 and a class_9300 value before HallowedHoeItem
	 * receives them. The registry key set by register() is still on that same chain.
	 */
	public static final class_1792 HALLOWED_HOE = register("hallowed_hoe",
			p -> new HallowedHoeItem(ModToolMaterials.HALLOWED_TOOLS, -4.0f, 0.0f,
					p.method_57349(class_9334.field_49630, new class_9300(true))));
	/**
	 * STARLIGHT and RADIANT_STAR pass 20.0f as the second float, where the other swords pass a
	 * negative value.
	 */
	public static final class_1792 STARLIGHT = register("starlight",
			p -> new class_1829(ModToolMaterials.STARLIGHT, 3.0f, 20.0f, p));
	/**
	 * The settings are adjusted with method_7889(1) before RodOfDiscordItem receives them.
	 * TITAN_HEART and ASTRAL_POWDER_SNOW_BUCKET use the same call.
	 */
	public static final class_1792 ROD_OF_DISCORD = register("rod_of_discord",
			p -> new RodOfDiscordItem(p.method_7889(1)));

	/**
	 * Hallowed armour follows the same slot-twice pattern as the shadow armour, with HALLOWED and
	 * HALLOWED_DURABILITY.
	 */
	public static final class_1792 HALLOWED_HELMET = register("hallowed_helmet",
			p -> new class_1738(ModArmorMaterials.HALLOWED, class_8051.field_41934,
					p.method_7895(class_8051.field_41934.method_56690(ModArmorMaterials.HALLOWED_DURABILITY))));
	public static final class_1792 HALLOWED_CHESTPLATE = register("hallowed_chestplate",
			p -> new class_1738(ModArmorMaterials.HALLOWED, class_8051.field_41935,
					p.method_7895(class_8051.field_41935.method_56690(ModArmorMaterials.HALLOWED_DURABILITY))));
	public static final class_1792 HALLOWED_LEGGINGS = register("hallowed_leggings",
			p -> new class_1738(ModArmorMaterials.HALLOWED, class_8051.field_41936,
					p.method_7895(class_8051.field_41936.method_56690(ModArmorMaterials.HALLOWED_DURABILITY))));
	public static final class_1792 HALLOWED_BOOTS = register("hallowed_boots",
			p -> new class_1738(ModArmorMaterials.HALLOWED, class_8051.field_41937,
					p.method_7895(class_8051.field_41937.method_56690(ModArmorMaterials.HALLOWED_DURABILITY))));

	// --- Astral items (hidden from the creative tabs) ---
	public static final class_1792 ASTRAL_SEEDS = registerHidden("astral_seeds", p -> new EvilSeedsItem(p, WorldEvil.ASTRAL));

	/**
	 * Every astral item below is registered through a hidden helper, so the cursor, left at
	 * HALLOW, has no effect on them.
	 */
	public static final class_1792 STARBLIGHT_SOOT = registerHidden("starblight_soot", class_1792::new);
	public static final class_1792 RAW_ASTRAL = registerHidden("raw_astral", class_1792::new);
	/**
	 * Reading ModBlocks.ASTRAL_POWDER_SNOW starts ModBlocks' class initialization before this
	 * bucket is built, so the block field is read after ModBlocks' own initializers have run.
	 */
	public static final class_1792 ASTRAL_POWDER_SNOW_BUCKET = registerHidden("astral_powder_snow_bucket",
			p -> new class_5634(ModBlocks.ASTRAL_POWDER_SNOW,
					class_3417.field_27847, p.method_7889(1)));
	public static final class_1792 ASTRAL_CLAY_BALL = registerHidden("astral_clay_ball", class_1792::new);
	public static final class_1792 ASTRAL_BRICK = registerHidden("astral_brick", class_1792::new);
	/**
	 * The settings receive a class_4174 value built from a class_4174.class_4175 builder chain,
	 * and AstralacheeseItem is constructed from the result.
	 */
	public static final class_1792 ASTRALACHEESE = registerHidden("astralacheese",
			p -> new AstralacheeseItem(p.method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.8f).method_19240().method_19242())));
	public static final class_1792 STARBORNE_ALLOY = registerHidden("starborne_alloy", class_1792::new);
	public static final class_1792 ASTRAL_INGOT = registerHidden("astral_ingot", class_1792::new);
	public static final class_1792 STAR_STRUCK_POWDER = registerHidden("star_struck_powder", class_1792::new);
	public static final class_1792 STAR_STRUCK_WATER = registerHidden("star_struck_water", p -> EvilWaterItem.starStruck(p));
	public static final class_1792 ASTRAL_CHUNK = registerHidden("astral_chunk", BossSummonItem::astralChunk);
	/**
	 * TITAN_HEART's settings go through method_7889(1) before construction, as with
	 * ROD_OF_DISCORD.
	 */
	public static final class_1792 TITAN_HEART = registerHidden("titan_heart", p -> new TitanHeartItem(p.method_7889(1)));

	/**
	 * RADIANT_STAR and SOLSTICE_CLAYMORE share ModToolMaterials.ASTRAL_BLADE and differ only in
	 * their two float arguments.
	 */
	public static final class_1792 RADIANT_STAR = registerHidden("radiant_star",
			p -> new class_1829(ModToolMaterials.ASTRAL_BLADE, 6.0f, 20.0f, p));
	public static final class_1792 SOLSTICE_CLAYMORE = registerHidden("solstice_claymore",
			p -> new class_1829(ModToolMaterials.ASTRAL_BLADE, 12.0f, -3.1f, p));

	/**
	 * ASTRAL_HAMAXE and ASTRAL_PICKAXE share ModToolMaterials.ASTRAL_TOOLS.
	 */
	public static final class_1792 ASTRAL_HAMAXE = registerHidden("astral_hamaxe",
			p -> new AstralHamaxeItem(ModToolMaterials.ASTRAL_TOOLS, 7.0f, -3.1f, p));
	public static final class_1792 ASTRAL_PICKAXE = registerHidden("astral_pickaxe",
			p -> new class_1810(ModToolMaterials.ASTRAL_TOOLS, 1.0f, -2.8f, p));

	/**
	 * Astral armour follows the slot-twice pattern with ASTRAL and ASTRAL_DURABILITY, but is
	 * registered hidden.
	 */
	public static final class_1792 ASTRAL_HELMET = registerHidden("astral_helmet",
			p -> new class_1738(ModArmorMaterials.ASTRAL, class_8051.field_41934,
					p.method_7895(class_8051.field_41934.method_56690(ModArmorMaterials.ASTRAL_DURABILITY))));
	public static final class_1792 ASTRAL_CHESTPLATE = registerHidden("astral_chestplate",
			p -> new class_1738(ModArmorMaterials.ASTRAL, class_8051.field_41935,
					p.method_7895(class_8051.field_41935.method_56690(ModArmorMaterials.ASTRAL_DURABILITY))));
	public static final class_1792 ASTRAL_LEGGINGS = registerHidden("astral_leggings",
			p -> new class_1738(ModArmorMaterials.ASTRAL, class_8051.field_41936,
					p.method_7895(class_8051.field_41936.method_56690(ModArmorMaterials.ASTRAL_DURABILITY))));
	public static final class_1792 ASTRAL_BOOTS = registerHidden("astral_boots",
			p -> new class_1738(ModArmorMaterials.ASTRAL, class_8051.field_41937,
					p.method_7895(class_8051.field_41937.method_56690(ModArmorMaterials.ASTRAL_DURABILITY))));
	/**
	 * Titan heart armour pairs ModArmorMaterials.TITAN_HEART with TITAN_HEART_DURABILITY in both
	 * places on each piece.
	 */
	public static final class_1792 TITAN_HEART_HELMET = registerHidden("titan_heart_helmet",
			p -> new class_1738(ModArmorMaterials.TITAN_HEART, class_8051.field_41934,
					p.method_7895(class_8051.field_41934.method_56690(ModArmorMaterials.TITAN_HEART_DURABILITY))));
	public static final class_1792 TITAN_HEART_CHESTPLATE = registerHidden("titan_heart_chestplate",
			p -> new class_1738(ModArmorMaterials.TITAN_HEART, class_8051.field_41935,
					p.method_7895(class_8051.field_41935.method_56690(ModArmorMaterials.TITAN_HEART_DURABILITY))));
	public static final class_1792 TITAN_HEART_LEGGINGS = registerHidden("titan_heart_leggings",
			p -> new class_1738(ModArmorMaterials.TITAN_HEART, class_8051.field_41936,
					p.method_7895(class_8051.field_41936.method_56690(ModArmorMaterials.TITAN_HEART_DURABILITY))));
	public static final class_1792 TITAN_HEART_BOOTS = registerHidden("titan_heart_boots",
			p -> new class_1738(ModArmorMaterials.TITAN_HEART, class_8051.field_41937,
					p.method_7895(class_8051.field_41937.method_56690(ModArmorMaterials.TITAN_HEART_DURABILITY))));

	/** Hidden projectile sprites. */
	public static final class_1792 BLOOD_BALL_SPRITE = registerHidden("blood_ball", class_1792::new);
	/**
	 * Like BLOOD_BALL_SPRITE above it, registered by id only and left out of every group.
	 */
	public static final class_1792 DARK_BALL_SPRITE = registerHidden("dark_ball", class_1792::new);

	// --- Sticky-bomb swords (hidden) ---
	public static final class_1792 VEIN_BURSTER = registerHidden("vein_burster",
			p -> new StickyBombSwordItem(ModToolMaterials.VEIN_BURSTER, 8.0f, -2.4f,
					StickyBombEntity.KIND_BLOOD, p));
	/**
	 * VEIN_BURSTER and PERFECT_DARK differ only in their ModToolMaterials constant and their
	 * StickyBombEntity kind constant.
	 */
	public static final class_1792 PERFECT_DARK = registerHidden("perfect_dark",
			p -> new StickyBombSwordItem(ModToolMaterials.PERFECT_DARK, 8.0f, -2.4f,
					StickyBombEntity.KIND_DARK, p));

	// --- Crimson mob spawn eggs ---
	static {
		// This call matters even though the last visible section before the hidden run was
		// CRIMSON. The cursor was last set to HALLOW, at the hallow weapons block. Without this
		// call the crimson spawn eggs would be appended to the HALLOW list.
		tab(Tab.CRIMSON);
	}
	/**
	 * Reading a ModEntities field starts that class's initialization if needed. Each egg wraps the
	 * entity type field it names.
	 */
	public static final class_1792 FACE_MONSTER_SPAWN_EGG = register("face_monster_spawn_egg",
			p -> new class_1826(ModEntities.FACE_MONSTER, p));
	public static final class_1792 BLOOD_CRAWLER_SPAWN_EGG = register("blood_crawler_spawn_egg",
			p -> new class_1826(ModEntities.BLOOD_CRAWLER, p));
	public static final class_1792 CRIMERA_SPAWN_EGG = register("crimera_spawn_egg",
			p -> new class_1826(ModEntities.CRIMERA, p));
	public static final class_1792 HERPLING_SPAWN_EGG = register("herpling_spawn_egg",
			p -> new class_1826(ModEntities.HERPLING, p));
	public static final class_1792 CRIMSLIME_SPAWN_EGG = register("crimslime_spawn_egg",
			p -> new class_1826(ModEntities.CRIMSLIME, p));
	public static final class_1792 ICHOR_STICKER_SPAWN_EGG = register("ichor_sticker_spawn_egg",
			p -> new class_1826(ModEntities.ICHOR_STICKER, p));
	public static final class_1792 FLOATY_GROSS_SPAWN_EGG = register("floaty_gross_spawn_egg",
			p -> new class_1826(ModEntities.FLOATY_GROSS, p));
	public static final class_1792 BRAIN_OF_CTHULHU_SPAWN_EGG = register("brain_of_cthulhu_spawn_egg",
			p -> new class_1826(ModEntities.BRAIN_OF_CTHULHU, p));

	// --- Corruption mob spawn eggs ---
	static {
		// Corruption spawn eggs are appended to the CORRUPTION list after the shadow armour.
		tab(Tab.CORRUPTION);
	}
	public static final class_1792 EATER_OF_SOULS_SPAWN_EGG = register("eater_of_souls_spawn_egg",
			p -> new class_1826(ModEntities.EATER_OF_SOULS, p));
	public static final class_1792 CORRUPTOR_SPAWN_EGG = register("corruptor_spawn_egg",
			p -> new class_1826(ModEntities.CORRUPTOR, p));
	public static final class_1792 CORRUPT_SLIME_SPAWN_EGG = register("corrupt_slime_spawn_egg",
			p -> new class_1826(ModEntities.CORRUPT_SLIME, p));
	public static final class_1792 SLIMER_SPAWN_EGG = register("slimer_spawn_egg",
			p -> new class_1826(ModEntities.SLIMER, p));
	public static final class_1792 CLINGER_SPAWN_EGG = register("clinger_spawn_egg",
			p -> new class_1826(ModEntities.CLINGER, p));
	/**
	 * The worm-type eggs take their *_HEAD entity fields: DEVOURER_HEAD here, and
	 * WORLD_FEEDER_HEAD and EATER_OF_WORLDS_HEAD on the next two eggs.
	 */
	public static final class_1792 DEVOURER_SPAWN_EGG = register("devourer_spawn_egg",
			p -> new class_1826(ModEntities.DEVOURER_HEAD, p));
	public static final class_1792 WORLD_FEEDER_SPAWN_EGG = register("world_feeder_spawn_egg",
			p -> new class_1826(ModEntities.WORLD_FEEDER_HEAD, p));
	public static final class_1792 EATER_OF_WORLDS_SPAWN_EGG = register("eater_of_worlds_spawn_egg",
			p -> new class_1826(ModEntities.EATER_OF_WORLDS_HEAD, p));

	// --- Hallow mob spawn eggs ---
	static {
		// Hallow spawn eggs follow the hallowed armour in the HALLOW list.
		tab(Tab.HALLOW);
	}
	public static final class_1792 PIXIE_SPAWN_EGG = register("pixie_spawn_egg",
			p -> new class_1826(ModEntities.PIXIE, p));
	public static final class_1792 UNICORN_SPAWN_EGG = register("unicorn_spawn_egg",
			p -> new class_1826(ModEntities.UNICORN, p));
	public static final class_1792 RAINBOW_SLIME_SPAWN_EGG = register("rainbow_slime_spawn_egg",
			p -> new class_1826(ModEntities.RAINBOW_SLIME, p));
	public static final class_1792 GASTROPOD_SPAWN_EGG = register("gastropod_spawn_egg",
			p -> new class_1826(ModEntities.GASTROPOD, p));
	public static final class_1792 PRISMATIC_LACEWING_SPAWN_EGG = register("prismatic_lacewing_spawn_egg",
			p -> new class_1826(ModEntities.PRISMATIC_LACEWING, p));
	public static final class_1792 ILLUMINANT_SLIME_SPAWN_EGG = register("illuminant_slime_spawn_egg",
			p -> new class_1826(ModEntities.ILLUMINANT_SLIME, p));
	public static final class_1792 ILLUMINANT_BAT_SPAWN_EGG = register("illuminant_bat_spawn_egg",
			p -> new class_1826(ModEntities.ILLUMINANT_BAT, p));
	public static final class_1792 CHAOS_ELEMENTAL_SPAWN_EGG = register("chaos_elemental_spawn_egg",
			p -> new class_1826(ModEntities.CHAOS_ELEMENTAL, p));
	public static final class_1792 QUEEN_SLIME_SPAWN_EGG = register("queen_slime_spawn_egg",
			p -> new class_1826(ModEntities.QUEEN_SLIME, p));
	public static final class_1792 EMPRESS_OF_LIGHT_SPAWN_EGG = register("empress_of_light_spawn_egg",
			p -> new class_1826(ModEntities.EMPRESS_OF_LIGHT, p));

	// --- Corruption block items ---
	static {
		// Block items are registered inside static blocks and their return values are dropped.
		// These items therefore have no fields here and are reached only through the registry or
		// their tab's list.
		tab(Tab.CORRUPTION);
		// lesion_block is the first corruption block item, placed after the corruption spawn eggs.
		registerBlockItem("lesion_block", ModBlocks.LESION_BLOCK);
		// Ebonstone layer
		registerBlockItem("ebonstone", ModBlocks.EBONSTONE);
		registerBlockItem("cobbled_ebonstone", ModBlocks.COBBLED_EBONSTONE);
		registerBlockItem("ebonstone_bricks", ModBlocks.EBONSTONE_BRICKS);
		registerBlockItem("ebondirt", ModBlocks.EBONDIRT);
		registerBlockItem("corrupt_grass", ModBlocks.CORRUPT_GRASS);
		registerBlockItem("purple_ice", ModBlocks.PURPLE_ICE);
		registerBlockItem("compacted_purple_ice", ModBlocks.COMPACTED_PURPLE_ICE);
		registerBlockItem("ebonsand", ModBlocks.EBONSAND);
		registerBlockItem("eboncactus", ModBlocks.EBONCACTUS);
		registerBlockItem("ebonsandstone", ModBlocks.EBONSANDSTONE);
		registerBlockItem("demonite_ore", ModBlocks.DEMONITE_ORE);
		registerBlockItem("vile_mushroom", ModBlocks.VILE_MUSHROOM);
		// Ebonwood tree set
		registerBlockItem("ebonwood", ModBlocks.EBONWOOD);
		registerBlockItem("ebonlog", ModBlocks.EBONLOG);
		registerBlockItem("stripped_ebonlog", ModBlocks.STRIPPED_EBONLOG);
		registerBlockItem("stripped_ebonwood", ModBlocks.STRIPPED_EBONWOOD);
		registerBlockItem("ebonplanks", ModBlocks.EBONPLANKS);
		registerBlockItem("ebonplanks_stairs", ModBlocks.EBONPLANKS_STAIRS);
		registerBlockItem("ebonplanks_slab", ModBlocks.EBONPLANKS_SLAB);
		registerBlockItem("ebonplanks_fence", ModBlocks.EBONPLANKS_FENCE);
		registerBlockItem("ebonplanks_fence_gate", ModBlocks.EBONPLANKS_FENCE_GATE);
		registerBlockItem("ebonplanks_door", ModBlocks.EBONPLANKS_DOOR);
		registerBlockItem("ebonplanks_trapdoor", ModBlocks.EBONPLANKS_TRAPDOOR);
		registerBlockItem("ebonplanks_button", ModBlocks.EBONPLANKS_BUTTON);
		registerBlockItem("ebonplanks_pressure_plate", ModBlocks.EBONPLANKS_PRESSURE_PLATE);
		// Sign items take two blocks, standing then wall. The hanging-sign helper on the next line
		// takes ceiling then wall.
		registerSignItem("ebon_sign", ModBlocks.EBON_SIGN, ModBlocks.EBON_WALL_SIGN);
		registerHangingSignItem("ebon_hanging_sign", ModBlocks.EBON_HANGING_SIGN, ModBlocks.EBON_WALL_HANGING_SIGN);
		registerBlockItem("ebonsapling", ModBlocks.EBONSAPLING);
		registerBlockItem("ebonleaves", ModBlocks.EBONLEAVES);
		// Ebonstone variants
		registerBlockItem("ebonstone_stairs", ModBlocks.EBONSTONE_STAIRS);
		registerBlockItem("ebonstone_slab", ModBlocks.EBONSTONE_SLAB);
		registerBlockItem("ebonstone_wall", ModBlocks.EBONSTONE_WALL);
		registerBlockItem("cobbled_ebonstone_stairs", ModBlocks.COBBLED_EBONSTONE_STAIRS);
		registerBlockItem("cobbled_ebonstone_slab", ModBlocks.COBBLED_EBONSTONE_SLAB);
		registerBlockItem("cobbled_ebonstone_wall", ModBlocks.COBBLED_EBONSTONE_WALL);
		registerBlockItem("ebonstone_brick_stairs", ModBlocks.EBONSTONE_BRICK_STAIRS);
		registerBlockItem("ebonstone_brick_slab", ModBlocks.EBONSTONE_BRICK_SLAB);
		registerBlockItem("ebonstone_brick_wall", ModBlocks.EBONSTONE_BRICK_WALL);
		registerBlockItem("chiseled_ebonstone_bricks", ModBlocks.CHISELED_EBONSTONE_BRICKS);
		registerBlockItem("smooth_ebonstone", ModBlocks.SMOOTH_EBONSTONE);
		registerBlockItem("smooth_ebonstone_slab", ModBlocks.SMOOTH_EBONSTONE_SLAB);
		// Ebonsandstone variants
		registerBlockItem("ebonsandstone_stairs", ModBlocks.EBONSANDSTONE_STAIRS);
		registerBlockItem("ebonsandstone_slab", ModBlocks.EBONSANDSTONE_SLAB);
		registerBlockItem("ebonsandstone_wall", ModBlocks.EBONSANDSTONE_WALL);
		registerBlockItem("chiseled_ebonsandstone", ModBlocks.CHISELED_EBONSANDSTONE);
		registerBlockItem("smooth_ebonsandstone", ModBlocks.SMOOTH_EBONSANDSTONE);
		registerBlockItem("smooth_ebonsandstone_stairs", ModBlocks.SMOOTH_EBONSANDSTONE_STAIRS);
		registerBlockItem("smooth_ebonsandstone_slab", ModBlocks.SMOOTH_EBONSANDSTONE_SLAB);
		// Functional corruption blocks
		registerBlockItem("corruption_thorns", ModBlocks.CORRUPTION_THORNS);
		registerBlockItem("corruption_altar", ModBlocks.CORRUPTION_ALTAR);
		registerBlockItem("shadow_orb", ModBlocks.SHADOW_ORB);
		// Cursed lights (torch/wall-torch placement)
		registerTorchItem("cursed_torch", ModBlocks.CURSED_TORCH, ModBlocks.CURSED_WALL_TORCH);
		registerBlockItem("cursed_lantern", ModBlocks.CURSED_LANTERN);
		registerBlockItem("cursed_campfire", ModBlocks.CURSED_CAMPFIRE);
	}

	// --- Crimson block items ---
	static {
		// The crimson block items are appended after the crimson spawn eggs, in the same order as
		// the corruption set.
		tab(Tab.CRIMSON);
		// Crimstone layer
		registerBlockItem("flesh_block", ModBlocks.FLESH_BLOCK);
		registerBlockItem("crimstone", ModBlocks.CRIMSTONE);
		registerBlockItem("cobbled_crimstone", ModBlocks.COBBLED_CRIMSTONE);
		registerBlockItem("crimstone_bricks", ModBlocks.CRIMSTONE_BRICKS);
		registerBlockItem("crimdirt", ModBlocks.CRIMDIRT);
		registerBlockItem("crimson_grass", ModBlocks.CRIMSON_GRASS);
		registerBlockItem("red_ice", ModBlocks.RED_ICE);
		registerBlockItem("compacted_red_ice", ModBlocks.COMPACTED_RED_ICE);
		registerBlockItem("crimsand", ModBlocks.CRIMSAND);
		registerBlockItem("shadecactus", ModBlocks.SHADECACTUS);
		registerBlockItem("crimsandstone", ModBlocks.CRIMSANDSTONE);
		registerBlockItem("crimtane_ore", ModBlocks.CRIMTANE_ORE);
		registerBlockItem("vicious_mushroom", ModBlocks.VICIOUS_MUSHROOM);
		// Shadewood tree set
		registerBlockItem("shadewood", ModBlocks.SHADEWOOD);
		registerBlockItem("shadelog", ModBlocks.SHADELOG);
		registerBlockItem("stripped_shadelog", ModBlocks.STRIPPED_SHADELOG);
		registerBlockItem("stripped_shadewood", ModBlocks.STRIPPED_SHADEWOOD);
		registerBlockItem("shadeplanks", ModBlocks.SHADEPLANKS);
		registerBlockItem("shadeplanks_stairs", ModBlocks.SHADEPLANKS_STAIRS);
		registerBlockItem("shadeplanks_slab", ModBlocks.SHADEPLANKS_SLAB);
		registerBlockItem("shadeplanks_fence", ModBlocks.SHADEPLANKS_FENCE);
		registerBlockItem("shadeplanks_fence_gate", ModBlocks.SHADEPLANKS_FENCE_GATE);
		registerBlockItem("shadeplanks_door", ModBlocks.SHADEPLANKS_DOOR);
		registerBlockItem("shadeplanks_trapdoor", ModBlocks.SHADEPLANKS_TRAPDOOR);
		registerBlockItem("shadeplanks_button", ModBlocks.SHADEPLANKS_BUTTON);
		registerBlockItem("shadeplanks_pressure_plate", ModBlocks.SHADEPLANKS_PRESSURE_PLATE);
		registerSignItem("shade_sign", ModBlocks.SHADE_SIGN, ModBlocks.SHADE_WALL_SIGN);
		registerHangingSignItem("shade_hanging_sign", ModBlocks.SHADE_HANGING_SIGN, ModBlocks.SHADE_WALL_HANGING_SIGN);
		registerBlockItem("shadesapling", ModBlocks.SHADESAPLING);
		registerBlockItem("shadeleaves", ModBlocks.SHADELEAVES);
		// Crimstone variants
		registerBlockItem("crimstone_stairs", ModBlocks.CRIMSTONE_STAIRS);
		registerBlockItem("crimstone_slab", ModBlocks.CRIMSTONE_SLAB);
		registerBlockItem("crimstone_wall", ModBlocks.CRIMSTONE_WALL);
		registerBlockItem("cobbled_crimstone_stairs", ModBlocks.COBBLED_CRIMSTONE_STAIRS);
		registerBlockItem("cobbled_crimstone_slab", ModBlocks.COBBLED_CRIMSTONE_SLAB);
		registerBlockItem("cobbled_crimstone_wall", ModBlocks.COBBLED_CRIMSTONE_WALL);
		registerBlockItem("crimstone_brick_stairs", ModBlocks.CRIMSTONE_BRICK_STAIRS);
		registerBlockItem("crimstone_brick_slab", ModBlocks.CRIMSTONE_BRICK_SLAB);
		registerBlockItem("crimstone_brick_wall", ModBlocks.CRIMSTONE_BRICK_WALL);
		registerBlockItem("chiseled_crimstone_bricks", ModBlocks.CHISELED_CRIMSTONE_BRICKS);
		registerBlockItem("smooth_crimstone", ModBlocks.SMOOTH_CRIMSTONE);
		registerBlockItem("smooth_crimstone_slab", ModBlocks.SMOOTH_CRIMSTONE_SLAB);
		// Crimsandstone variants
		registerBlockItem("crimsandstone_stairs", ModBlocks.CRIMSANDSTONE_STAIRS);
		registerBlockItem("crimsandstone_slab", ModBlocks.CRIMSANDSTONE_SLAB);
		registerBlockItem("crimsandstone_wall", ModBlocks.CRIMSANDSTONE_WALL);
		registerBlockItem("chiseled_crimsandstone", ModBlocks.CHISELED_CRIMSANDSTONE);
		registerBlockItem("smooth_crimsandstone", ModBlocks.SMOOTH_CRIMSANDSTONE);
		registerBlockItem("smooth_crimsandstone_stairs", ModBlocks.SMOOTH_CRIMSANDSTONE_STAIRS);
		registerBlockItem("smooth_crimsandstone_slab", ModBlocks.SMOOTH_CRIMSANDSTONE_SLAB);
		// Functional crimson blocks
		registerBlockItem("crimson_thorns", ModBlocks.CRIMSON_THORNS);
		registerBlockItem("crimson_altar", ModBlocks.CRIMSON_ALTAR);
		registerBlockItem("crimson_heart", ModBlocks.CRIMSON_HEART);
		// Ichor lights (torch/wall-torch placement)
		registerTorchItem("ichor_torch", ModBlocks.ICHOR_TORCH, ModBlocks.ICHOR_WALL_TORCH);
		registerBlockItem("ichor_lantern", ModBlocks.ICHOR_LANTERN);
		registerBlockItem("ichor_campfire", ModBlocks.ICHOR_CAMPFIRE);
	}

	// --- Misc block items ---
	static {
		// This block adds deathweed, which completes the two-item MISC list: purification_powder,
		// then deathweed.
		tab(Tab.MISC);
		registerBlockItem("deathweed", ModBlocks.DEATHWEED);
	}

	// --- Hallow block items ---
	static {
		// Hallow block items close the HALLOW list. The cursor stays HALLOW after this block, but
		// no later code reads it.
		tab(Tab.HALLOW);
		// Pearlstone layer
		registerBlockItem("pearlstone", ModBlocks.PEARLSTONE);
		registerBlockItem("cobbled_pearlstone", ModBlocks.COBBLED_PEARLSTONE);
		registerBlockItem("pearlstone_bricks", ModBlocks.PEARLSTONE_BRICKS);
		registerBlockItem("pearldirt", ModBlocks.PEARLDIRT);
		registerBlockItem("hallowed_grass", ModBlocks.HALLOWED_GRASS);
		registerBlockItem("pink_ice", ModBlocks.PINK_ICE);
		registerBlockItem("compacted_pink_ice", ModBlocks.COMPACTED_PINK_ICE);
		registerBlockItem("pearlsand", ModBlocks.PEARLSAND);
		registerBlockItem("pearlcactus", ModBlocks.PEARLCACTUS);
		registerBlockItem("pearlsandstone", ModBlocks.PEARLSANDSTONE);
		registerBlockItem("hallowed_ore", ModBlocks.HALLOWED_ORE);
		// Pearlwood tree set
		registerBlockItem("pearlwood", ModBlocks.PEARLWOOD);
		registerBlockItem("pearllog", ModBlocks.PEARLLOG);
		registerBlockItem("stripped_pearllog", ModBlocks.STRIPPED_PEARLLOG);
		registerBlockItem("stripped_pearlwood", ModBlocks.STRIPPED_PEARLWOOD);
		registerBlockItem("pearlplanks", ModBlocks.PEARLPLANKS);
		registerBlockItem("pearlplanks_stairs", ModBlocks.PEARLPLANKS_STAIRS);
		registerBlockItem("pearlplanks_slab", ModBlocks.PEARLPLANKS_SLAB);
		registerBlockItem("pearlplanks_fence", ModBlocks.PEARLPLANKS_FENCE);
		registerBlockItem("pearlplanks_fence_gate", ModBlocks.PEARLPLANKS_FENCE_GATE);
		registerBlockItem("pearlplanks_door", ModBlocks.PEARLPLANKS_DOOR);
		registerBlockItem("pearlplanks_trapdoor", ModBlocks.PEARLPLANKS_TRAPDOOR);
		registerBlockItem("pearlplanks_button", ModBlocks.PEARLPLANKS_BUTTON);
		registerBlockItem("pearlplanks_pressure_plate", ModBlocks.PEARLPLANKS_PRESSURE_PLATE);
		registerSignItem("pearl_sign", ModBlocks.PEARL_SIGN, ModBlocks.PEARL_WALL_SIGN);
		registerHangingSignItem("pearl_hanging_sign", ModBlocks.PEARL_HANGING_SIGN, ModBlocks.PEARL_WALL_HANGING_SIGN);
		registerBlockItem("pearlsapling", ModBlocks.PEARLSAPLING);
		registerBlockItem("pearlleaves", ModBlocks.PEARLLEAVES);
		// Pearlstone variants
		registerBlockItem("pearlstone_stairs", ModBlocks.PEARLSTONE_STAIRS);
		registerBlockItem("pearlstone_slab", ModBlocks.PEARLSTONE_SLAB);
		registerBlockItem("pearlstone_wall", ModBlocks.PEARLSTONE_WALL);
		registerBlockItem("cobbled_pearlstone_stairs", ModBlocks.COBBLED_PEARLSTONE_STAIRS);
		registerBlockItem("cobbled_pearlstone_slab", ModBlocks.COBBLED_PEARLSTONE_SLAB);
		registerBlockItem("cobbled_pearlstone_wall", ModBlocks.COBBLED_PEARLSTONE_WALL);
		registerBlockItem("pearlstone_brick_stairs", ModBlocks.PEARLSTONE_BRICK_STAIRS);
		registerBlockItem("pearlstone_brick_slab", ModBlocks.PEARLSTONE_BRICK_SLAB);
		registerBlockItem("pearlstone_brick_wall", ModBlocks.PEARLSTONE_BRICK_WALL);
		registerBlockItem("chiseled_pearlstone_bricks", ModBlocks.CHISELED_PEARLSTONE_BRICKS);
		registerBlockItem("smooth_pearlstone", ModBlocks.SMOOTH_PEARLSTONE);
		registerBlockItem("smooth_pearlstone_slab", ModBlocks.SMOOTH_PEARLSTONE_SLAB);
		// Pearlsandstone variants
		registerBlockItem("pearlsandstone_stairs", ModBlocks.PEARLSANDSTONE_STAIRS);
		registerBlockItem("pearlsandstone_slab", ModBlocks.PEARLSANDSTONE_SLAB);
		registerBlockItem("pearlsandstone_wall", ModBlocks.PEARLSANDSTONE_WALL);
		registerBlockItem("chiseled_pearlsandstone", ModBlocks.CHISELED_PEARLSANDSTONE);
		registerBlockItem("smooth_pearlsandstone", ModBlocks.SMOOTH_PEARLSANDSTONE);
		registerBlockItem("smooth_pearlsandstone_stairs", ModBlocks.SMOOTH_PEARLSANDSTONE_STAIRS);
		registerBlockItem("smooth_pearlsandstone_slab", ModBlocks.SMOOTH_PEARLSANDSTONE_SLAB);
		// Decorative crystal block
		registerBlockItem("crystal_shard", ModBlocks.CRYSTAL_SHARD);
	}

	// --- Astral block items (hidden from the creative tabs) ---
	static {
		// Astral stone + variants + ores
		registerHiddenBlockItem("astral_stone", ModBlocks.ASTRAL_STONE);
		// There is no tab() call in this block, because registerHiddenBlockItem never reads the
		// cursor.
		registerHiddenBlockItem("cobbled_astral_stone", ModBlocks.COBBLED_ASTRAL_STONE);
		registerHiddenBlockItem("astral_stone_bricks", ModBlocks.ASTRAL_STONE_BRICKS);
		registerHiddenBlockItem("astral_dirt", ModBlocks.ASTRAL_DIRT);
		registerHiddenBlockItem("astral_grass", ModBlocks.ASTRAL_GRASS);
		registerHiddenBlockItem("astral_ice", ModBlocks.ASTRAL_ICE);
		registerHiddenBlockItem("compacted_astral_ice", ModBlocks.COMPACTED_ASTRAL_ICE);
		registerHiddenBlockItem("astral_sand", ModBlocks.ASTRAL_SAND);
		registerHiddenBlockItem("astral_cactus", ModBlocks.ASTRAL_CACTUS);
		registerHiddenBlockItem("astral_sandstone", ModBlocks.ASTRAL_SANDSTONE);
		registerHiddenBlockItem("astral_clay", ModBlocks.ASTRAL_CLAY);
		registerHiddenBlockItem("astral_ore", ModBlocks.ASTRAL_ORE);
		registerHiddenBlockItem("novae_slag", ModBlocks.NOVAE_SLAG);
		registerHiddenBlockItem("astral_beacon", ModBlocks.ASTRAL_BEACON);
		// Monolith wood set
		registerHiddenBlockItem("monolith_wood", ModBlocks.MONOLITH_WOOD);
		registerHiddenBlockItem("monolith", ModBlocks.MONOLITH);
		registerHiddenBlockItem("stripped_monolith", ModBlocks.STRIPPED_MONOLITH);
		registerHiddenBlockItem("stripped_monolith_wood", ModBlocks.STRIPPED_MONOLITH_WOOD);
		registerHiddenBlockItem("monolith_planks", ModBlocks.MONOLITH_PLANKS);
		registerHiddenBlockItem("monolith_planks_stairs", ModBlocks.MONOLITH_PLANKS_STAIRS);
		registerHiddenBlockItem("monolith_planks_slab", ModBlocks.MONOLITH_PLANKS_SLAB);
		registerHiddenBlockItem("monolith_planks_fence", ModBlocks.MONOLITH_PLANKS_FENCE);
		registerHiddenBlockItem("monolith_planks_fence_gate", ModBlocks.MONOLITH_PLANKS_FENCE_GATE);
		registerHiddenBlockItem("monolith_door", ModBlocks.MONOLITH_DOOR);
		registerHiddenBlockItem("monolith_trapdoor", ModBlocks.MONOLITH_TRAPDOOR);
		registerHiddenBlockItem("monolith_planks_button", ModBlocks.MONOLITH_PLANKS_BUTTON);
		registerHiddenBlockItem("monolith_planks_pressure_plate", ModBlocks.MONOLITH_PLANKS_PRESSURE_PLATE);
		// Hidden sign helpers mirror the visible ones, with the same block order and the same
		// settings chain.
		registerHiddenSignItem("monolith_sign", ModBlocks.MONOLITH_SIGN, ModBlocks.MONOLITH_WALL_SIGN);
		registerHiddenHangingSignItem("monolith_hanging_sign", ModBlocks.MONOLITH_HANGING_SIGN, ModBlocks.MONOLITH_WALL_HANGING_SIGN);
		// Astral stone variants
		registerHiddenBlockItem("astral_stone_stairs", ModBlocks.ASTRAL_STONE_STAIRS);
		registerHiddenBlockItem("astral_stone_slab", ModBlocks.ASTRAL_STONE_SLAB);
		registerHiddenBlockItem("astral_stone_wall", ModBlocks.ASTRAL_STONE_WALL);
		registerHiddenBlockItem("cobbled_astral_stone_stairs", ModBlocks.COBBLED_ASTRAL_STONE_STAIRS);
		registerHiddenBlockItem("cobbled_astral_stone_slab", ModBlocks.COBBLED_ASTRAL_STONE_SLAB);
		registerHiddenBlockItem("cobbled_astral_stone_wall", ModBlocks.COBBLED_ASTRAL_STONE_WALL);
		registerHiddenBlockItem("astral_stone_brick_stairs", ModBlocks.ASTRAL_STONE_BRICK_STAIRS);
		registerHiddenBlockItem("astral_stone_brick_slab", ModBlocks.ASTRAL_STONE_BRICK_SLAB);
		registerHiddenBlockItem("astral_stone_brick_wall", ModBlocks.ASTRAL_STONE_BRICK_WALL);
		registerHiddenBlockItem("chiseled_astral_stone_bricks", ModBlocks.CHISELED_ASTRAL_STONE_BRICKS);
		registerHiddenBlockItem("smooth_astral_stone", ModBlocks.SMOOTH_ASTRAL_STONE);
		registerHiddenBlockItem("smooth_astral_stone_slab", ModBlocks.SMOOTH_ASTRAL_STONE_SLAB);
		// Astralsandstone variants
		registerHiddenBlockItem("astral_sandstone_stairs", ModBlocks.ASTRAL_SANDSTONE_STAIRS);
		registerHiddenBlockItem("astral_sandstone_slab", ModBlocks.ASTRAL_SANDSTONE_SLAB);
		registerHiddenBlockItem("astral_sandstone_wall", ModBlocks.ASTRAL_SANDSTONE_WALL);
		registerHiddenBlockItem("chiseled_astral_sandstone", ModBlocks.CHISELED_ASTRAL_SANDSTONE);
		registerHiddenBlockItem("smooth_astral_sandstone", ModBlocks.SMOOTH_ASTRAL_SANDSTONE);
		registerHiddenBlockItem("smooth_astral_sandstone_stairs", ModBlocks.SMOOTH_ASTRAL_SANDSTONE_STAIRS);
		registerHiddenBlockItem("smooth_astral_sandstone_slab", ModBlocks.SMOOTH_ASTRAL_SANDSTONE_SLAB);
		// Astral bricks
		registerHiddenBlockItem("astral_bricks", ModBlocks.ASTRAL_BRICKS);
		registerHiddenBlockItem("astral_brick_stairs", ModBlocks.ASTRAL_BRICK_STAIRS);
		registerHiddenBlockItem("astral_brick_slab", ModBlocks.ASTRAL_BRICK_SLAB);
		registerHiddenBlockItem("astral_brick_wall", ModBlocks.ASTRAL_BRICK_WALL);
		// Astral snow, grass & lights
		registerHiddenBlockItem("astral_snow", ModBlocks.ASTRAL_SNOW);
		registerHiddenBlockItem("astral_snow_block", ModBlocks.ASTRAL_SNOW_BLOCK);
		registerHiddenBlockItem("astral_short_grass", ModBlocks.ASTRAL_SHORT_GRASS);
		registerHiddenBlockItem("astral_lantern", ModBlocks.ASTRAL_LANTERN);
		registerHiddenBlockItem("astral_campfire", ModBlocks.ASTRAL_CAMPFIRE);
		// The only hidden torch; it uses the same settings as registerTorchItem.
		registerHiddenTorchItem("astral_torch", ModBlocks.ASTRAL_TORCH, ModBlocks.ASTRAL_WALL_TORCH);
	}

	// ==================== Creative tabs (derived from the Tab column) ====================

	public static final class_1761 CORRUPTION_GROUP = group("corruption", Tab.CORRUPTION, () -> CORRUPT_SEEDS);
	/**
	 * The group fields come after every registration block, so by the time a group's entries
	 * callback runs, its list is complete. Each icon Supplier reads its seed or powder field when
	 * the callback calls it.
	 */
	public static final class_1761 CRIMSON_GROUP = group("crimson", Tab.CRIMSON, () -> CRIMSON_SEEDS);
	public static final class_1761 HALLOW_GROUP = group("hallow", Tab.HALLOW, () -> HALLOWED_SEEDS);
	public static final class_1761 MISC_GROUP = group("misc", Tab.MISC, () -> PURIFICATION_POWDER);

	/**
	 * The parameter tab shadows the static cursor. The entries lambda captures this parameter, so
	 * each group reads its own list. If the lambda read the static field instead, it would see
	 * HALLOW, the last value set, and all four groups would show the hallow items.
	 */
	private static class_1761 group(String name, Tab tab, Supplier<class_1792> icon) {
		// With name "corruption", the group id is brinebex:corruption and the translation key
		// below is itemGroup.brinebex.corruption.
		class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688,
				class_2960.method_60655("brinebex", name));
		// The group is registered in class_7923.field_44687 under the key built above. The icon
		// callback makes a new class_1799 from the supplied item on each call. The entries
		// callback passes every item in the tab's list, in list order, to entries::method_45421.
		return class_2378.method_39197(class_7923.field_44687, key,
				FabricItemGroup.builder()
						.method_47320(() -> new class_1799(icon.get()))
						.method_47321(class_2561.method_43471("itemGroup.brinebex." + name))
						.method_47317((context, entries) -> TABS.get(tab).forEach(entries::method_45421))
						.method_47324());
	}

	// ==================== Registration helpers ====================

	/** Creates, registers, and adds the item to its tab's content list. */
	private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory) {
		// The key combines the "brinebex" namespace with the given name. For "ichor" it is
		// brinebex:ichor in the class_7924.field_41197 registry key space.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		// The same key object goes both to the settings, through method_63686, and to the registry
		// call, so the item is built knowing the id it is registered under.
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
		// The add happens after registration, so if the factory or the registry call throws, the
		// list is left unchanged. The helper does not check for duplicate names itself.
		TABS.get(tab).add(item);
		return item;
	}

	/** Creates and registers a standing/wall sign item. Added to its tab's content list. */
	private static class_1792 registerSignItem(String name, class_2248 standing, class_2248 wall) {
		// Same key, registration and add steps as register(). The settings chain adds
		// method_7889(16) and method_63685 before class_1822 is built.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key,
				new class_1822(standing, wall, new class_1792.class_1793().method_63686(key).method_7889(16).method_63685()));
		TABS.get(tab).add(item);
		return item;
	}

	/** Creates and registers a hanging sign item. Added to its tab's content list. */
	private static class_1792 registerHangingSignItem(String name, class_2248 ceiling, class_2248 wall) {
		// Same steps as registerSignItem, but it builds class_7707 from the ceiling and wall
		// blocks.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key,
				new class_7707(ceiling, wall, new class_1792.class_1793().method_63686(key).method_7889(16).method_63685()));
		TABS.get(tab).add(item);
		return item;
	}

	/** Creates and registers a standing/wall torch item (floor-placing, wall-aware). */
	private static class_1792 registerTorchItem(String name, class_2248 standing, class_2248 wall) {
		// Builds class_1827 with the standing block, the wall block and the fixed
		// class_2350.field_11033 constant; it is appended to the tab like the other visible
		// helpers.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key,
				new class_1827(standing, wall, class_2350.field_11033, new class_1792.class_1793().method_63686(key).method_63685()));
		TABS.get(tab).add(item);
		return item;
	}

	/** Creates and registers a block item and adds it to its tab's content list. */
	private static class_1792 registerBlockItem(String name, class_2248 block) {
		// Used for most block items. Its settings chain is the same as the hidden block helper's,
		// so the two differ only in the TABS add.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key,
				new class_1747(block, new class_1792.class_1793().method_63686(key).method_63685()));
		TABS.get(tab).add(item);
		return item;
	}

	/** Hidden item: registered (so it resolves by id / {@code /give}) but left out of the creative tabs. */
	private static class_1792 registerHidden(String name, Function<class_1792.class_1793, class_1792> factory) {
		// The same body as register() without the add. A change to how register() builds its
		// settings should be made here as well, or hidden and visible items would diverge.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
	}

	/** Hidden block item: block item without adding to any creative tab. */
	private static class_1792 registerHiddenBlockItem(String name, class_2248 block) {
		// Same as registerBlockItem without the tab add.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		return class_2378.method_39197(class_7923.field_41178, key,
				new class_1747(block, new class_1792.class_1793().method_63686(key).method_63685()));
	}

	/** Hidden standing/wall torch item: floor-placing, wall-aware, no creative tab. */
	private static class_1792 registerHiddenTorchItem(String name, class_2248 standing, class_2248 wall) {
		// Same as registerTorchItem without the tab add, keeping the same class_2350 constant.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		return class_2378.method_39197(class_7923.field_41178, key,
				new class_1827(standing, wall, class_2350.field_11033, new class_1792.class_1793().method_63686(key).method_63685()));
	}

	/** Hidden standing/wall sign item, no creative tab. */
	private static class_1792 registerHiddenSignItem(String name, class_2248 standing, class_2248 wall) {
		// Same as registerSignItem without the tab add.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		return class_2378.method_39197(class_7923.field_41178, key,
				new class_1822(standing, wall, new class_1792.class_1793().method_63686(key).method_7889(16).method_63685()));
	}

	/** Hidden hanging sign item, no creative tab. */
	private static class_1792 registerHiddenHangingSignItem(String name, class_2248 ceiling, class_2248 wall) {
		// Same as registerHangingSignItem without the tab add.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("brinebex", name));
		return class_2378.method_39197(class_7923.field_41178, key,
				new class_7707(ceiling, wall, new class_1792.class_1793().method_63686(key).method_7889(16).method_63685()));
	}

	/** Touches the class to trigger registration at mod init. */
	public static void init() {
	}

	/**
	 * No instances are made; everything is static and set up during class initialization, which a
	 * call to init() or any access to a static member starts.
	 */
	private ModItems() {
	}
}
