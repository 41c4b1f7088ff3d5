/*
 * Gives an axe a falling-smash bonus: once the wielder's fall distance passes 1.5 blocks (and
 * method_6128 is false), a hit adds damage that grows with the distance fallen. Enchantments on
 * the weapon add more per block. After a smash hit, the fall is reset.
 */
package com.brinebex.item;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_9886;

public class AstralHamaxeItem extends class_1743 {
	/** Minimum fall distance before a swing counts as a smash. */
	private static final float SMASH_THRESHOLD = 1.5f;

	/** Distance breakpoints of the damage formula, and the rate per block in each zone. */
	private static final float FIRST_STEP = 3f;
	private static final float SECOND_STEP = 8f;
	private static final float NEAR_RATE = 4f;
	private static final float MID_RATE = 2f;
	private static final float FAR_RATE = 1f;
	private static final float FIRST_STEP_TOTAL = FIRST_STEP * NEAR_RATE;
	/**
	 * At the breakpoints the zones meet with no jump: 3 blocks gives 12 either way, and 8 blocks
	 * gives 22.
	 */
	private static final float SECOND_STEP_TOTAL = FIRST_STEP_TOTAL + (SECOND_STEP - FIRST_STEP) * MID_RATE;

	public AstralHamaxeItem(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(material, attackDamage, attackSpeed, settings);
	}

	public static boolean isSmashing(class_1309 attacker) {
		return attacker.field_6017 > SMASH_THRESHOLD && !attacker.method_6128();
	}

	@Override
	public float method_58403(class_1297 target, float baseAttackDamage, class_1282 damageSource) {
		if (!(damageSource.method_5529() instanceof class_1309 attacker) || !isSmashing(attacker)) {
			return 0f;
		}
		float distance = attacker.field_6017;
		// For example, a 5-block fall gives 12 + 2 × 2 = 16, and a 10-block fall gives 22 + 1 × 2
		// = 24.
		float damage = distance <= FIRST_STEP ? NEAR_RATE * distance
				: distance <= SECOND_STEP
						? FIRST_STEP_TOTAL + MID_RATE * (distance - FIRST_STEP)
						: SECOND_STEP_TOTAL + FAR_RATE * (distance - SECOND_STEP);
		if (attacker.method_37908() instanceof class_3218 world) {
			// Only on the server, the weapon's enchantments add a per-block amount (base 0)
			// multiplied by the same distance.
			damage += class_1890.method_60160(world, attacker.method_59958(), target, damageSource, 0f) * distance;
		}
		return damage;
	}

	@Override
	public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
		super.method_59978(stack, target, attacker);
		if (isSmashing(attacker)) {
			// Clears the fall distance, so the next swing counts as a smash only after a fresh
			// fall.
			attacker.method_38785();
		}
	}
}
