package com.brinebex.item;

import com.brinebex.convert.EvilConverter;
import com.brinebex.entity.projectile.PowderProjectileEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Purification Powder: sprinkled on a block an evil converted, it cleanses that block back to
 * its vanilla form; thrown, it bursts where it lands and cleanses the blocks around it.
 */
public class PurificationPowderItem extends class_1792 {
	/** Speed of a thrown handful, in blocks per tick. */
	private static final float THROW_SPEED = 1.0f;

	public PurificationPowderItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		// A block with no cleansing entry passes, so the use falls through to throwing the powder.
		if (EvilConverter.getPurification(world.method_8320(pos).method_26204()) == null) {
			return class_1269.field_5811;
		}
		if (world instanceof class_3218 server) {
			EvilConverter.purify(server, pos);
			// Played higher than the evil powders, as the purifying burst is.
			server.method_8396(null, pos, class_3417.field_33433, class_3419.field_15245, 1.0f, 1.4f);
			server.method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 16, 0.4, 0.4, 0.4, 0.02);
			class_1657 player = context.method_8036();
			// A use with no player always spends one powder.
			if (player == null || !player.method_31549().field_7477) {
				context.method_8041().method_7934(1);
			}
		}
		return class_1269.field_5812;
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (world instanceof class_3218 server) {
			PowderProjectileEntity powder = new PowderProjectileEntity(server, user);
			powder.setPurifying();
			powder.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, THROW_SPEED, 1.0f);
			server.method_8649(powder);
			world.method_8396(null, user.method_24515(), class_3417.field_14873, class_3419.field_15248, 0.5f, 1.4f);
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
		}
		return class_1269.field_5812;
	}
}
