/*
 * A sword whose byte kind picks between two variants. Each hit poisons the target (dark kind) or
 * sets it on fire (any other kind). Using it throws a sticky bomb of the same kind along the look
 * direction, with damage taken from the sword's attack damage. Then comes a 12-tick cooldown.
 */
package com.brinebex.item;

import com.brinebex.entity.projectile.StickyBombEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

/** Sword that burns or poisons on hit and throws a sticky bomb on use. */
public class StickyBombSwordItem extends class_1829 {
	private static final float THROW_SPEED = 0.95f;
	private static final int BURN_SECONDS = 5;
	private static final int POISON_TICKS = 140;
	private static final int COOLDOWN = 12;

	/**
	 * Compared with StickyBombEntity.KIND_DARK, and passed on unchanged to each bomb.
	 */
	private final byte kind;
	private final float projectileDamage;

	public StickyBombSwordItem(class_9886 material, float attackDamage, float attackSpeed, byte kind, class_1792.class_1793 settings) {
		super(material, attackDamage, attackSpeed, settings);
		this.kind = kind;
		// For example, an attack damage of 4 gives bomb damage (4 + 1) × 1.5 = 7.5.
		this.projectileDamage = (attackDamage + 1.0f) * 1.5f;
	}

	private boolean isDark() {
		return kind == StickyBombEntity.KIND_DARK;
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		if (isDark()) {
			// Poison level 0 for 140 ticks, with the attacker as its source.
			target.method_37222(new class_1293(class_1294.field_5899, POISON_TICKS, 0), attacker);
		} else {
			// This counts in seconds, not ticks.
			target.method_5639(BURN_SECONDS);
		}
		return super.method_7873(stack, target, attacker);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (user.method_7357().method_7904(stack)) {
			return class_1269.field_5814;
		}
		if (world instanceof class_3218 server) {
			StickyBombEntity ball = new StickyBombEntity(server, user, kind, projectileDamage);
			class_243 look = user.method_5828(1.0f);
			// The bomb flies along the look vector at 0.95 speed with zero spread.
			ball.method_7485(look.field_1352, look.field_1351, look.field_1350, THROW_SPEED, 0.0f);
			server.method_8649(ball);
			// The dark kind plays the throw sound at a lower pitch.
			world.method_8396(null, user.method_24515(), class_3417.field_14873, class_3419.field_15248, 0.8f, isDark() ? 0.6f : 1.0f);
		}
		// The cooldown is set on both sides, even though only the server spawns the bomb.
		user.method_7357().method_62835(stack, COOLDOWN);
		return class_1269.field_5812;
	}
}
