/*
 * Lets this cactus also stand on ground tagged EVIL_GROUND. The parent cactus placement check is
 * tried first. Only when it refuses does the extra rule apply: the block below must be this cactus
 * or evil ground, and all four horizontal sides must be clear.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.registry.ModTags;

import net.minecraft.class_2266;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

/**
 * Evil Cacti: like a vanilla {@link class_2266} but also growing on evil terrain.
 */
public class EvilCactusBlock extends class_2266 {
	/**
	 * The codec rebuilds the block from its settings alone.
	 */
	public static final MapCodec<EvilCactusBlock> CODEC = method_54094(EvilCactusBlock::new);

	public EvilCactusBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<class_2266> method_53969() {
		return (MapCodec<class_2266>) (MapCodec) CODEC;
	}

	@Override
	protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		if (super.method_9558(state, world, pos)) {
			return true;
		}

		// Support is read from the block directly beneath pos.
		class_2680 below = world.method_8320(pos.method_10074());

		// A stack of this cactus passes here, so each segment accepts the one under it.
		if (!below.method_27852(this) && !below.method_26164(ModTags.EVIL_GROUND)) {
			return false;
		}

		for (class_2350 direction : class_2350.class_2353.field_11062) {
			class_2680 neighbor = world.method_8320(pos.method_10093(direction));

			// A neighbour blocks placement if it reports method_51367 or holds a fluid in the
			// field_15518 fluid tag.
			if (neighbor.method_51367() || world.method_8316(pos.method_10093(direction)).method_15767(class_3486.field_15518)) {
				return false;
			}
		}

		return true;
	}
}
