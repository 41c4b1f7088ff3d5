package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModTags;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A small plant of the evils (the mushrooms, the Astral's short grass, Deathweed): it stands on
 * evil ground. The mushrooms, which the evils also convert from vanilla mushrooms and fungi
 * wherever those stand, stand where those do as well, and on that ground once it is converted.
 */
public class EvilPlantBlock extends class_2261 {
	/**
	 * The codec carries only block settings and rebuilds the block through the settings
	 * constructor.
	 */
	public static final MapCodec<EvilPlantBlock> CODEC = class_2261.method_54094(EvilPlantBlock::new);

	/**
	 * The outline is inset by two pixels on the four sides and stops three pixels below the top.
	 */
	private static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

	public EvilPlantBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<? extends class_2261> method_53969() {
		return CODEC;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	@Override
	protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
		if (floor.method_26164(ModTags.EVIL_GROUND)) return true;
		// The short grass and Deathweed stand on nothing else, not even the vanilla dirt the parent
		// accepts. The mushrooms also stand where a mushroom or fungus does: on a solid opaque block
		// or on what the parent accepts.
		boolean mushroom = this == ModBlocks.VILE_MUSHROOM || this == ModBlocks.VICIOUS_MUSHROOM;
		return mushroom && (floor.method_26216() || super.method_9695(floor, world, pos));
	}
}
