package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5635;

import org.jetbrains.annotations.Nullable;

/**
 * Astral Powder Snow: sinks and freezes like vanilla {@link class_5635}, but a bucket scooping it
 * up gets the Astral Powder Snow Bucket, which places this block again.
 */
public class AstralPowderSnowBlock extends class_5635 {
	public static final MapCodec<AstralPowderSnowBlock> CODEC = method_54094(AstralPowderSnowBlock::new);

	public AstralPowderSnowBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<class_5635> method_53969() {
		// The cast goes through the raw MapCodec because generics are invariant: a
		// MapCodec<AstralPowderSnowBlock> is not a MapCodec<class_5635>.
		return (MapCodec<class_5635>) (MapCodec) CODEC;
	}

	@Override
	public class_1799 method_9700(@Nullable class_1309 drainer, class_1936 world, class_2338 pos, class_2680 state) {
		// The parent removes the snow; only the filled bucket it hands back is replaced.
		super.method_9700(drainer, world, pos, state);
		return new class_1799(ModItems.ASTRAL_POWDER_SNOW_BUCKET);
	}
}
