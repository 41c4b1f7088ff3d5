/*
 * Each sword hit gives the target Bleeding for 4 seconds, one level higher than any Bleeding
 * already on it, up to the cap.
 */
package com.brinebex.item;

import com.brinebex.registry.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_9886;

public class BloodButchererItem extends class_1829 {
	/** Bleeding duration per hit, in ticks (4 seconds). */
	public static final int BLEED_TICKS = 80;
	/** Highest stackable Bleeding level (amplifier cap). */
	public static final int MAX_LEVEL = 9;

	public BloodButchererItem(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(material, attackDamage, attackSpeed, settings);
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		class_1293 current = target.method_6112(ModEffects.BLEEDING);
		// With no Bleeding the level is 0. Level 3 becomes 4, and level 9 stays 9.
		int amplifier = current == null ? 0 : Math.min(current.method_5578() + 1, MAX_LEVEL);
		// The effect is reapplied with a fresh 80-tick duration, and the attacker is credited as
		// its source.
		target.method_37222(new class_1293(ModEffects.BLEEDING, BLEED_TICKS, amplifier), attacker);
		return super.method_7873(stack, target, attacker);
	}
}
