/*
 * A charger with more health and damage than the Pixie. After each attack the base class reports
 * as landed, it passes the target to AstralInfection.tryApply with 0.3.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Sightseer collider — a charger whose hits may apply Astral Infection.
 */
public class SightseerColliderEntity extends ChargerEntity {

	public static final float MAX_HEALTH = 90, ATTACK_DAMAGE = 28;

	public SightseerColliderEntity(class_1299<? extends SightseerColliderEntity> type, class_1937 world) {
		super(type, world);
		this.baseHealth = MAX_HEALTH;
		this.baseDamage = ATTACK_DAMAGE;
		this.bonusArmor = 4;
		this.field_6194 = 14;
	}

	@Override
	public boolean method_6121(class_3218 level, class_1297 target) {
		boolean hit = super.method_6121(level, target);
		// Infection is tried only on a landed hit, and the base result is returned unchanged.
		if (hit) AstralInfection.tryApply(target, this, this.field_5974, 0.3f);
		return hit;
	}

	@Override
	protected String flyAnimationName() {
		return null; // no fly animation
	}
}
