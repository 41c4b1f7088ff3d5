/*
 * An ice block tied to one WorldEvil. After the parent random tick, it spreads the evil through
 * SpreadingBlock.trySpread.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_2386;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Evil Ice Blocks
 */
public class EvilIceBlock extends class_2386 {
	/**
	 * Decoding always yields a CORRUPTION instance.
	 */
	public static final MapCodec<EvilIceBlock> CODEC = method_54094(settings ->
			new EvilIceBlock(settings, WorldEvil.CORRUPTION));

	protected final WorldEvil evil;

	public EvilIceBlock(class_4970.class_2251 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	@Override
	public MapCodec<? extends class_2386> method_53969() {
		return CODEC;
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		// Random ticks are enabled for every state so that spreading runs.
		return true;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		super.method_9514(state, world, pos, random);

		// The parent tick may have replaced the block, for example by melting it. In that case no
		// spreading happens from that position.
		if (!world.method_8320(pos).method_27852(this)) {
			return;
		}

		SpreadingBlock.trySpread(world, pos, evil, random);
	}
}
