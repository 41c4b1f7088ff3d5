/*
 * Overwrites a slime's base max health, speed and attack damage, skipping any attribute it lacks,
 * and can heal it to the new maximum; RainbowSlimeEntity calls this after each vanilla resize.
 */
package com.brinebex.entity.mob;

import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1621;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

/** Fixed slime variant stats, reapplied after vanilla recalculates from slimeSize. */
public final class SlimeStats {

	public static void reapply(class_1621 slime, double maxHealth, double speed, double damage, boolean heal) {
		set(slime, class_5134.field_23716, maxHealth);
		set(slime, class_5134.field_23719, speed);
		set(slime, class_5134.field_23721, damage);
		if (heal) {
			// Runs after max health is set, so the heal uses the new value.
			slime.method_6033(slime.method_6063());
		}
	}

	private static void set(class_1621 slime, class_6880<class_1320> attribute, double value) {
		class_1324 instance = slime.method_5996(attribute);
		if (instance != null) {
			instance.method_6192(value);
		}
	}

	private SlimeStats() {
	}
}
