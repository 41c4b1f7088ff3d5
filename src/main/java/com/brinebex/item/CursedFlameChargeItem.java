package com.brinebex.item;

import com.brinebex.registry.ModBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A charge of cursed flames: used on a block, it sets cursed fire on the face that was clicked,
 * as a fire charge sets fire. With a book it also crafts the Cursed Flames enchantment.
 */
public class CursedFlameChargeItem extends class_1792 {
	public CursedFlameChargeItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037().method_10093(context.method_8038());
		class_2680 fire = ModBlocks.CURSED_FIRE.method_9564();
		// Like the other cursed-fire placements: only into a replaceable block where the fire can
		// stand. Otherwise nothing is placed and nothing is spent.
		if (!world.method_8320(pos).method_45474() || !fire.method_26184(world, pos)) {
			return class_1269.field_5811;
		}
		if (world instanceof class_3218 server) {
			server.method_8652(pos, fire, 11);
			server.method_8396(null, pos, class_3417.field_15013, class_3419.field_15245, 1.0f, 0.8f);
			class_1657 player = context.method_8036();
			// A use with no player always spends one charge.
			if (player == null || !player.method_31549().field_7477) {
				context.method_8041().method_7934(1);
			}
		}
		return class_1269.field_5812;
	}
}
