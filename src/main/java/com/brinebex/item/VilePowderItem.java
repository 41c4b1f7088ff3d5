/*
 * Each item holds one evil, chosen by one of two factories because the constructor is private. On
 * use, the server spawns a powder projectile carrying that evil and spends one handful unless the
 * player is in creative mode.
 */
package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.entity.projectile.PowderProjectileEntity;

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
 * Vile or Vicious Powder: thrown, it bursts where it lands and converts the blocks around it.
 */
public class VilePowderItem extends class_1792 {
	/** Speed of a thrown handful, in blocks per tick. */
	private static final float THROW_SPEED = 1.0f;

	private final WorldEvil evil;

	private VilePowderItem(class_1792.class_1793 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	public static VilePowderItem forCorruption(class_1792.class_1793 settings) {
		return new VilePowderItem(settings, WorldEvil.CORRUPTION);
	}

	public static VilePowderItem forCrimson(class_1792.class_1793 settings) {
		return new VilePowderItem(settings, WorldEvil.CRIMSON);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (world instanceof class_3218 server) {
			PowderProjectileEntity powder = new PowderProjectileEntity(server, user);
			// The evil is set before the powder is spawned, so it enters the world already
			// carrying it.
			powder.setEvil(evil);
			// A zero angle offset throws it straight along the look direction, unlike the evil
			// waters' 20-degree lift.
			powder.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, THROW_SPEED, 1.0f);
			server.method_8649(powder);
			// The same sound as Purification Powder, but pitched lower: 0.6 against 1.4.
			world.method_8396(null, user.method_24515(), class_3417.field_14873, class_3419.field_15248, 0.5f, 0.6f);
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
		}
		// Success is also returned on the client, which spawns and spends nothing.
		return class_1269.field_5812;
	}
}
