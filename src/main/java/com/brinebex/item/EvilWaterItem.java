package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.entity.projectile.EvilWaterEntity;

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
 * A flask of one world evil's water, brewed from a water bottle and that evil's powder. Thrown
 * like a splash potion, it converts the blocks around where it breaks.
 */
public class EvilWaterItem extends class_1792 {
	/**
	 * The flask leaves 20 degrees above the look direction at half a block per tick, the arc of
	 * a thrown splash potion.
	 */
	private static final float THROW_ANGLE = -20.0f;
	private static final float THROW_SPEED = 0.5f;

	private final WorldEvil evil;

	private EvilWaterItem(class_1792.class_1793 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	public static EvilWaterItem holy(class_1792.class_1793 settings) {
		return new EvilWaterItem(settings, WorldEvil.HALLOW);
	}

	public static EvilWaterItem unholy(class_1792.class_1793 settings) {
		return new EvilWaterItem(settings, WorldEvil.CORRUPTION);
	}

	public static EvilWaterItem blood(class_1792.class_1793 settings) {
		return new EvilWaterItem(settings, WorldEvil.CRIMSON);
	}

	public static EvilWaterItem starStruck(class_1792.class_1793 settings) {
		return new EvilWaterItem(settings, WorldEvil.ASTRAL);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (world instanceof class_3218 server) {
			EvilWaterEntity flask = new EvilWaterEntity(server, user);
			// setEvil also swaps the flask's item, so it shows this water's bottle in flight.
			flask.setEvil(evil);
			flask.method_24919(user, user.method_36455(), user.method_36454(), THROW_ANGLE, THROW_SPEED, 1.0f);
			server.method_8649(flask);
			world.method_8396(null, user.method_24515(), class_3417.field_14910, class_3419.field_15248, 0.5f, 0.8f);
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
		}
		return class_1269.field_5812;
	}
}
