/*
 * Saplings for the Corruption, Crimson and Hallow. Each evil maps to a generator that names one
 * configured-feature key in the brinebex namespace. The sapling also accepts evil ground and one
 * vanilla block tag on top of the parent's soil.
 */
package com.brinebex.block;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModTags;

import java.util.Optional;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8813;

public class EvilSaplingBlock extends class_2473 {
	/**
	 * The keys point into the field_41239 registry, so a configured feature with each id must be
	 * registered for the tree to grow.
	 */
	public static final class_5321<class_2975<?, ?>> EBON_TREE = class_5321.method_29179(class_7924.field_41239,
			class_2960.method_60655("brinebex", "ebon_tree"));
	public static final class_5321<class_2975<?, ?>> SHADE_TREE = class_5321.method_29179(class_7924.field_41239,
			class_2960.method_60655("brinebex", "shade_tree"));
	public static final class_5321<class_2975<?, ?>> PEARL_TREE = class_5321.method_29179(class_7924.field_41239,
			class_2960.method_60655("brinebex", "pearl_tree"));

	/**
	 * Only the second of the three Optional slots holds a tree key, so each generator names just
	 * one feature.
	 */
	public static final class_8813 EBON_GENERATOR = new class_8813("ebonwood",
			Optional.empty(), Optional.of(EBON_TREE), Optional.empty());
	public static final class_8813 SHADE_GENERATOR = new class_8813("shadewood",
			Optional.empty(), Optional.of(SHADE_TREE), Optional.empty());
	public static final class_8813 PEARL_GENERATOR = new class_8813("pearlwood",
			Optional.empty(), Optional.of(PEARL_TREE), Optional.empty());

	public EvilSaplingBlock(class_8813 generator, class_4970.class_2251 settings) {
		super(generator, settings);
	}

	/**
	 * Factory that picks the generator from the evil. The Astral throws IllegalArgumentException,
	 * so callers must never request an Astral sapling.
	 */
	public static EvilSaplingBlock of(WorldEvil evil, class_4970.class_2251 settings) {
		var generator = switch (evil) {
			case CORRUPTION -> EBON_GENERATOR;
			case CRIMSON -> SHADE_GENERATOR;
			case HALLOW -> PEARL_GENERATOR;
			case ASTRAL -> throw new IllegalArgumentException("the Astral has no sapling");
		};
		return new EvilSaplingBlock(generator, settings);
	}

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Floors are checked in order: the EVIL_GROUND tag, then the vanilla tag, then the
        // parent's own rule.
        return floor.method_26164(ModTags.EVIL_GROUND)
                || floor.method_26164(class_3481.field_29822)
                || super.method_9695(floor, world, pos);
    }
}
