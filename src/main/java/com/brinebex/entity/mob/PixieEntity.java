/*
 * Pixie: a ChargerEntity set up only through stats and an animation name. The constructor fills
 * the charger's base fields and createPixieAttributes builds the matching attribute set. Both read
 * the same HEALTH and DAMAGE constants, so the two stay equal.
 */
package com.brinebex.entity.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Pixie — a fluttering swoop-charger.
 */
public class PixieEntity extends ChargerEntity {

	public static final float HEALTH = 45;
	public static final float DAMAGE = 18;

	public PixieEntity(class_1299<? extends PixieEntity> type, class_1937 world) {
		super(type, world);
		this.scaleMultiplier = 1.4f;
		this.baseHealth = HEALTH;
		this.baseDamage = DAMAGE;
		this.bonusArmor = 3;
		// Experience dropped on death; the two Sightseer chargers use the same value.
		this.field_6194 = 14;
	}

	public static class_5132.class_5133 createPixieAttributes() {
		return class_1588.method_26918()
			.method_26868(class_5134.field_23716, HEALTH)
			.method_26868(class_5134.field_23721, DAMAGE)
			.method_26868(class_5134.field_23717, 40);
	}

	@Override
	protected String flyAnimationName() {
		return "animation.pixie.fly";
	}
}
