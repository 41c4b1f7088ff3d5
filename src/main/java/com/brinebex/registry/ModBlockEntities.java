/*
 * Widens the block sets held by three existing class_2591 types so that they accept this mod's
 * sign, hanging sign and campfire blocks. For each type, init hands the type and its blocks to
 * addSupportedBlocks, which replaces the type's set through the BlockEntityTypeAccessor mixin.
 */
package com.brinebex.registry;

import com.brinebex.mixin.BlockEntityTypeAccessor;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

public final class ModBlockEntities {
	public static void init() {
		addSupportedBlocks(class_2591.field_11911,
				ModBlocks.EBON_SIGN, ModBlocks.EBON_WALL_SIGN,
				ModBlocks.SHADE_SIGN, ModBlocks.SHADE_WALL_SIGN,
				ModBlocks.PEARL_SIGN, ModBlocks.PEARL_WALL_SIGN,
				ModBlocks.MONOLITH_SIGN, ModBlocks.MONOLITH_WALL_SIGN);
		addSupportedBlocks(class_2591.field_40330,
				ModBlocks.EBON_HANGING_SIGN, ModBlocks.EBON_WALL_HANGING_SIGN,
				ModBlocks.SHADE_HANGING_SIGN, ModBlocks.SHADE_WALL_HANGING_SIGN,
				ModBlocks.PEARL_HANGING_SIGN, ModBlocks.PEARL_WALL_HANGING_SIGN,
				ModBlocks.MONOLITH_HANGING_SIGN, ModBlocks.MONOLITH_WALL_HANGING_SIGN);
		addSupportedBlocks(class_2591.field_17380,
				ModBlocks.CURSED_CAMPFIRE, ModBlocks.ICHOR_CAMPFIRE,
				ModBlocks.ASTRAL_CAMPFIRE);
	}

	/**
	 * Copies the current set into a HashSet and adds the blocks, keeping duplicates once, so a
	 * repeated init leaves the set unchanged. It then stores an unmodifiable Set.copyOf, which
	 * throws NullPointerException if any block is still null.
	 */
	private static void addSupportedBlocks(class_2591<?> type, class_2248... blocks) {
		BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) type;
		Set<class_2248> supported = new HashSet<>(accessor.brinebex$getBlocks());
		for (class_2248 block : blocks) {
			supported.add(block);
		}
		accessor.brinebex$setBlocks(Set.copyOf(supported));
	}

	private ModBlockEntities() {
	}
}
