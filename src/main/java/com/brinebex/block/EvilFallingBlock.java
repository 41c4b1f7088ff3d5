/*
 * A gravity block bound to one WorldEvil. On each random tick it spreads that evil through
 * SpreadingBlock.trySpread, and it returns a fixed colour for each evil from method_10130.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Falling blocks enabled for all evils
 */
public class EvilFallingBlock extends class_2346 {
	/**
	 * Every block decoded through this codec gets CORRUPTION, whatever evil the registered
	 * instance was built with.
	 */
	public static final MapCodec<EvilFallingBlock> CODEC = method_54094(settings ->
			new EvilFallingBlock(settings, WorldEvil.CORRUPTION));

	protected final WorldEvil evil;

	public EvilFallingBlock(class_4970.class_2251 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	@Override
	public MapCodec<? extends class_2346> method_53969() {
		return CODEC;
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		// Returning true for every state makes every instance receive random ticks, which drive
		// the spreading below.
		return true;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		SpreadingBlock.trySpread(world, pos, evil, random);
	}

	@Override
	public int method_10130(class_2680 state, class_1922 world, class_2338 pos) {
		// Colours are packed 0xRRGGBB, so 0x7C649A is red 0x7C, green 0x64, blue 0x9A.
		return switch (evil) {
			case CORRUPTION -> 0x7C649A;
			case CRIMSON -> 0xB26054;
			case HALLOW -> 0xE7C8E8;
			case ASTRAL -> 0x4A2B52;
		};
	}
}
