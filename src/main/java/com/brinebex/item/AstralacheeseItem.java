package com.brinebex.item;

import com.brinebex.handler.AstralacheeseHandler;
import com.brinebex.registry.ModEffects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

public class AstralacheeseItem extends class_1792 {
	/** Immunity duration granted by eating, in ticks (30 seconds). */
	public static final int IMMUNITY_TICKS = 600;
	/** Length of the affliction the cheese triggers, in ticks. */
	public static final int AFFLICTION_TICKS = 200;
	/** Chance that the affliction is the Unknown effect rather than plain infection. */
	public static final float UNKNOWN_CHANCE = 0.2f;

	public AstralacheeseItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// The stack result from super is returned unchanged; the effects below are extra.
		class_1799 result = super.method_7861(stack, world, user);
		// The draw, the affliction and the immunity happen only on a class_3218 world.
		if (world instanceof class_3218) {
			// Draws below UNKNOWN_CHANCE pick UNKNOWN; all others pick ASTRAL_INFECTION.
			class_6880<class_1291> affliction =
					user.method_59922().method_43057() < UNKNOWN_CHANCE
							? ModEffects.UNKNOWN : ModEffects.ASTRAL_INFECTION;
			user.method_6092(new class_1293(affliction, AFFLICTION_TICKS, 0));
			// Immunity is granted after the affliction is applied.
			AstralacheeseHandler.grantImmunity(user);
		}
		return result;
	}
}
