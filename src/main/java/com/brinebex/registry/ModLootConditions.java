package com.brinebex.registry;

import com.brinebex.loot.AstrumDeusDefeatedLootCondition;
import com.brinebex.loot.EvilBiomeLootCondition;
import com.brinebex.loot.SecretEvilBossLootCondition;
import com.brinebex.loot.WorldEvilLootCondition;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5342;
import net.minecraft.class_7923;

/**
 * Each field registers a loot condition type, with its codec, under the "brinebex" namespace
 * when this class loads. Loot tables name a condition by this id, so renaming one breaks any table
 * that uses the old id.
 */
public final class ModLootConditions {
	public static final class_5342 WORLD_EVIL = class_2378.method_10230(
			class_7923.field_41135,
			class_2960.method_60655("brinebex", "world_evil"),
			new class_5342(WorldEvilLootCondition.CODEC));

	public static final class_5342 EVIL_BIOME = class_2378.method_10230(
			class_7923.field_41135,
			class_2960.method_60655("brinebex", "evil_biome"),
			new class_5342(EvilBiomeLootCondition.CODEC));

	public static final class_5342 ASTRUM_DEUS_DEFEATED = class_2378.method_10230(
			class_7923.field_41135,
			class_2960.method_60655("brinebex", "astrum_deus_defeated"),
			new class_5342(AstrumDeusDefeatedLootCondition.CODEC));

	public static final class_5342 SECRET_EVIL_BOSS = class_2378.method_10230(
			class_7923.field_41135,
			class_2960.method_60655("brinebex", "secret_evil_boss"),
			new class_5342(SecretEvilBossLootCondition.CODEC));

	/**
	 * Empty on purpose. Calling it loads the class so the fields above register.
	 */
	public static void init() {
	}

	private ModLootConditions() {
	}
}
