/*
 * Seeds that spread a world evil by hand. Using them on a block that EvilConverter has a
 * conversion for converts it, and also converts one convertible block diagonally below. Both sides
 * check that a conversion exists. Only the server converts, records the astral origin, plays
 * feedback and uses up a seed.
 */
package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.world.EvilWorldState;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Seeds of a world evil: used on a convertible block, it converts that block and one convertible
 * block diagonally below it.
 */
public class EvilSeedsItem extends class_1792 {
	private final WorldEvil evil;

	public EvilSeedsItem(class_1792.class_1793 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	public WorldEvil getEvil() {
		return evil;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		// This lookup runs on the client too, so non-convertible blocks return a pass on both
		// sides. The click then falls through to other handling.
		class_2248 target = EvilConverter.getConversion(world.method_8320(pos).method_26204(), evil);
		if (target == null) {
			return class_1269.field_5811;
		}
		if (world instanceof class_3218 server) {
			EvilConverter.convert(server, pos, evil);
			seedRoot(server, pos);
			if (evil == WorldEvil.ASTRAL) {
				// Only Astral seeding stores its origin in the world's saved evil state.
				EvilWorldState.get(server).rememberAstralOrigin(pos);
			}
			server.method_8396(null, pos, class_3417.field_33433, class_3419.field_15245, 1.0f, 0.6f);
			class_2400 particle = switch (evil) {
				case CORRUPTION -> class_2398.field_11214;
				case CRIMSON -> class_2398.field_22248;
				case HALLOW -> class_2398.field_11207;
				case ASTRAL -> class_2398.field_38002;
			};
			// 24 particles spread 0.4 blocks around the top centre of the block.
			server.method_65096(particle, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 24, 0.4, 0.4, 0.4, 0.02);
			class_1657 player = context.method_8036();
			// A null player still uses up a seed; only creative players keep it.
			if (player == null || !player.method_31549().field_7477) {
				context.method_8041().method_7934(1);
			}
		}
		return class_1269.field_5812;
	}

	/** Converts the first convertible block diagonally below the origin, starting at a random corner. */
	private void seedRoot(class_3218 world, class_2338 origin) {
		// The corner index maps 0→(+1,+1), 1→(+1,−1), 2→(−1,+1), 3→(−1,−1) in x and z, one block
		// down. Starting at random and wrapping (start 2 tries 2, 3, 0, 1) keeps any one corner
		// from being preferred.
		int start = world.method_8409().method_43048(4);
		for (int i = 0; i < 4; i++) {
			int corner = (start + i) % 4;
			class_2338 spot = origin.method_10069(corner < 2 ? 1 : -1, -1, corner % 2 == 0 ? 1 : -1);
			if (EvilConverter.getConversion(world.method_8320(spot).method_26204(), evil) != null) {
				EvilConverter.convert(world, spot, evil);
				return;
			}
		}
	}
}
