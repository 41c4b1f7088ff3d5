package com.brinebex.item;

import com.brinebex.entity.projectile.HallowProjectileEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Regal Gel: thrown, it flies as a weighty arcing blob of gel that hurts what it strikes.
 */
public class RegalGelItem extends class_1792 {
	/** Launch speed of the blob, the same as the gel barrage's shots. */
	private static final float THROW_SPEED = 0.85f;

	public RegalGelItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (world instanceof class_3218 server) {
			HallowProjectileEntity gel = new HallowProjectileEntity(server, user, HallowProjectileEntity.KIND_REGAL_GEL);
			gel.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, THROW_SPEED, 1.0f);
			server.method_8649(gel);
			// The same sound as the Queen Slime's gel barrage.
			world.method_8396(null, user.method_24515(), class_3417.field_15095, class_3419.field_15248, 1.0f, 0.8f);
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
		}
		return class_1269.field_5812;
	}
}
