package com.brinebex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5542;

/**
 * A Crystal Shard: landing on an upward-pointing shard hurts more than an ordinary fall.
 */
public class CrystalShardBlock extends class_5542 {
	public static final MapCodec<CrystalShardBlock> CODEC = method_54094(CrystalShardBlock::new);

	/** Light emitted by a Crystal Shard. */
	public static final int LIGHT_LEVEL = 6;
	/** Brighter light level for the gelatin variant. */
	public static final int GELATIN_LIGHT_LEVEL = LIGHT_LEVEL * 2;

	/**
	 * Passed to the parent constructor as its height and horizontal offset, in that order.
	 */
	private static final float HEIGHT = 7.0F;
	private static final float XZ_OFFSET = 3.0F;
	/** Added to the fall distance when landing on the tip. */
	private static final float FALL_DISTANCE_BONUS = 2.0F;
	/** Fall damage multiplier when landing on the tip. */
	private static final float FALL_DAMAGE_MULTIPLIER = 2.0F;

	public CrystalShardBlock(class_4970.class_2251 settings) {
		super(HEIGHT, XZ_OFFSET, settings);
	}

	@Override
	public MapCodec<class_5542> method_53969() {
		// The cast goes through the raw MapCodec because generics are invariant: a
		// MapCodec<CrystalShardBlock> is not a MapCodec<class_5542>.
		return (MapCodec<class_5542>) (MapCodec) CODEC;
	}

	/**
	 * An entity landing on an upward-pointing shard, unless it bypasses landing effects, takes increased fall
	 * damage; otherwise the fall is handled normally.
	 */
	@Override
	public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
		// Only the upward facing counts. Sideways or downward shards, and entities that bypass
		// landing effects, get the parent's normal handling.
		if (state.method_11654(field_27087) == class_2350.field_11036 && !entity.method_21750()) {
			// For example, a fall of 5 is passed on as 7, with a multiplier of 2.
			entity.method_5747(fallDistance + FALL_DISTANCE_BONUS, FALL_DAMAGE_MULTIPLIER,
					world.method_48963().method_48837());
			// Return here so the normal fall handling below does not run as well.
			return;
		}
		super.method_9554(world, state, pos, entity, fallDistance);
	}
}
