package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * A stair block belonging to one evil. Keeps the stock stairs behaviour (the codec's default
 * base state is stone) and adds spreading on random ticks (see {@code SpreadingBlock.trySpread}).
 */
public class SpreadingStairsBlock extends class_2510 {
	/**
	 * Decoding has no base-state or evil field, so decoded stairs rest on stone and belong to
	 * corruption.
	 */
	public static final MapCodec<SpreadingStairsBlock> CODEC = class_2248.method_54094(settings ->
			new SpreadingStairsBlock(class_2246.field_10340.method_9564(), settings, WorldEvil.CORRUPTION));

	protected final WorldEvil evil;

	public SpreadingStairsBlock(class_2680 baseState, class_4970.class_2251 settings, WorldEvil evil) {
		super(baseState, settings);
		this.evil = evil;
	}

	@Override
	public MapCodec<? extends class_2510> method_53969() { return CODEC; }

	// Always receives random ticks so it can spread.
	@Override
	protected boolean method_9542(class_2680 state) {
		return true;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Shape, facing and half play no part in spreading, which always picks from all 26
		// surrounding cells.
		SpreadingBlock.trySpread(world, pos, evil, random);
	}
}
