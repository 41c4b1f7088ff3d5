package com.brinebex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2488;
import net.minecraft.class_4970;

/**
 * Astral Snow: the layered snow of the Astral. It stacks, melts and supports like a vanilla
 * {@link class_2488}; only its block and map color are its own.
 */
public class AstralSnowBlock extends class_2488 {
	public static final MapCodec<AstralSnowBlock> CODEC = method_54094(AstralSnowBlock::new);

	public AstralSnowBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<class_2488> method_53969() {
		// The cast goes through the raw MapCodec because generics are invariant: a
		// MapCodec<AstralSnowBlock> is not a MapCodec<class_2488>.
		return (MapCodec<class_2488>) (MapCodec) CODEC;
	}
}
