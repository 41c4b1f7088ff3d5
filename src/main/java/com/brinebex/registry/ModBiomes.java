/*
 * Defines four keys for entries of the registry named by class_7924.field_41236. It maps each
 * WorldEvil constant to one of those keys and tests a registry entry against all four. The class
 * builds keys and registers nothing itself.
 */
package com.brinebex.registry;

import com.brinebex.WorldEvil;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Every constant is a key in the "brinebex" namespace. Renaming a path changes the id that saved
 * worlds and data files must match.
 */
public final class ModBiomes {
	public static final class_5321<class_1959> CORRUPTION = class_5321.method_29179(class_7924.field_41236,
			class_2960.method_60655("brinebex", "corruption"));
	public static final class_5321<class_1959> CRIMSON = class_5321.method_29179(class_7924.field_41236,
			class_2960.method_60655("brinebex", "crimson"));
	public static final class_5321<class_1959> HALLOW = class_5321.method_29179(class_7924.field_41236,
			class_2960.method_60655("brinebex", "hallow"));
	public static final class_5321<class_1959> ASTRAL = class_5321.method_29179(class_7924.field_41236,
			class_2960.method_60655("brinebex", "astral"));

	/**
	 * The switch has one arm per WorldEvil constant and no default, so adding a constant to
	 * WorldEvil without an arm here fails compilation. A null argument throws
	 * NullPointerException.
	 */
	public static class_5321<class_1959> key(WorldEvil worldEvil) {
		return switch (worldEvil) {
			case CORRUPTION -> CORRUPTION;
			case CRIMSON -> CRIMSON;
			case HALLOW -> HALLOW;
			case ASTRAL -> ASTRAL;
		};
	}

	/**
	 * Calls method_40225 with each key in turn and stops at the first one that returns true. An
	 * entry matching none of the four yields false.
	 */
	public static boolean isEvilBiome(class_6880<class_1959> biome) {
		return biome.method_40225(CORRUPTION)
				|| biome.method_40225(CRIMSON)
				|| biome.method_40225(HALLOW)
				|| biome.method_40225(ASTRAL);
	}

	private ModBiomes() {
	}
}
