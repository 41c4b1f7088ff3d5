package com.brinebex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10225;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4770;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Cursed Fire: the flames left where cursed-flame projectiles come to rest and at the feet of
 * Cursed Aspect victims. Like soul fire it never spreads or burns out; it stays lit as long as the
 * block below has a solid top, and burns what walks into it.
 */
public class CursedFireBlock extends class_4770 {
	public static final MapCodec<CursedFireBlock> CODEC = method_54094(CursedFireBlock::new);

	/** Damage per touch, twice that of ordinary fire. */
	public static final float DAMAGE = 2.0F;

	public CursedFireBlock(class_4970.class_2251 settings) {
		super(settings, DAMAGE);
	}

	@Override
	public MapCodec<? extends class_4770> method_53969() {
		return CODEC;
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
			class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		// Fire that has lost its floor goes out rather than hanging in the air.
		return this.method_9558(state, world, pos) ? this.method_9564() : class_2246.field_10124.method_9564();
	}

	@Override
	protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		class_2338 below = pos.method_10074();
		return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
	}

	@Override
	protected boolean method_10195(class_2680 state) {
		// Whatever it stands on counts as fuel.
		return true;
	}
}
