/*
 * A blink item: on the server it casts a ray up to 48 blocks along the player's view and picks a
 * landing cell beside the struck face where the player's current hitbox fits. It then teleports
 * there, resets the fall, shows particles at both ends and starts a one-minute cooldown. A miss or
 * no room gives a failing result with no cooldown.
 */
package com.brinebex.item;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/** Teleports the player to the block they look at, then goes on cooldown. */
public class RodOfDiscordItem extends class_1792 {
	/** One minute, in ticks. */
	public static final int COOLDOWN_TICKS = 1200;
	/** Blink range in blocks. */
	public static final double RANGE = 48.0;

	/** How many blocks above the hit position to look for a valid landing. */
	private static final int NUDGE = 2;

	public RodOfDiscordItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// Checked before anything else on both sides, so a cooling rod does nothing.
		if (user.method_7357().method_7904(stack)) {
			return class_1269.field_5814;
		}
		// The teleport call needs a server player, so other users only get the success result.
		if (world instanceof class_3218 server && user instanceof class_3222 player) {
			class_3965 hit = raycast(server, user);
			if (hit == null) {
				return class_1269.field_5814;
			}
			class_243 destination = findFooting(server, user, hit);
			if (destination == null) {
				return class_1269.field_5814;
			}
			class_243 from = user.method_19538();
			// An empty flag set makes the coordinates absolute, and the player keeps their current
			// yaw and pitch.
			player.method_48105(server, destination.field_1352, destination.field_1351, destination.field_1350, Set.of(),
					user.method_36454(), user.method_36455(), false);
			// Resets the fall so a blink from a height doesn't carry the earlier fall into the
			// landing.
			player.method_38785();
			// from is read before teleporting, so the first puff marks the starting spot.
			puff(server, from);
			puff(server, destination);
			server.method_8396(null, class_2338.method_49638(destination), class_3417.field_14879,
					class_3419.field_15248, 1.0f, 1.4f);
			// The cooldown is set only after a successful blink.
			user.method_7357().method_62835(stack, COOLDOWN_TICKS);
		}
		return class_1269.field_5812;
	}

	/** The block the player is looking at within range, or null if none was hit. */
	@Nullable
	private static class_3965 raycast(class_3218 world, class_1657 user) {
		class_243 eyes = user.method_5836(1.0f);
		// The ray ends RANGE blocks along the look vector from the eye position.
		class_243 reach = eyes.method_1019(user.method_5828(1.0f).method_1021(RANGE));
		class_3965 hit = world.method_17742(new class_3959(eyes, reach, class_3959.class_3960.field_17558,
				class_3959.class_242.field_1348, user));
		// Only a block hit is returned; a miss or any other hit type gives null.
		return hit.method_17783() == class_239.class_240.field_1332 ? hit : null;
	}

	/** The footing in front of the struck face: that position, then up, then around, if the player fits. */
	@Nullable
	private static class_243 findFooting(class_3218 world, class_1657 user, class_3965 hit) {
		class_2350 side = hit.method_17780();
		// The landing cell is the block touching the struck face. A hit on the top of (10, 64, −3)
		// gives (10, 65, −3) and a landing at (10.5, 65, −2.5).
		class_2338 base = hit.method_17777().method_10093(side);
		if (fits(world, user, base)) {
			return centreOf(base);
		}
		for (int dy = 1; dy <= NUDGE; dy++) {
			class_2338 up = base.method_10086(dy);
			if (fits(world, user, up)) {
				return centreOf(up);
			}
		}
		// All six neighbours of base are tried in the enum's order; the upward one repeats the
		// first nudge.
		for (class_2350 direction : class_2350.values()) {
			class_2338 beside = base.method_10093(direction);
			if (fits(world, user, beside)) {
				return centreOf(beside);
			}
		}
		return null;
	}

	private static boolean fits(class_3218 world, class_1657 user, class_2338 pos) {
		// The player's hitbox for their current pose is moved to the cell centre and must hit
		// nothing.
		return world.method_8587(user, user.method_18377(user.method_18376()).method_30757(centreOf(pos)));
	}

	private static class_243 centreOf(class_2338 pos) {
		// The centre is on x and z only; y stays at the block's bottom, so the feet rest on the
		// floor.
		return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
	}

	private static void puff(class_3218 world, class_243 at) {
		// 40 particles are placed one block above the given point.
		world.method_65096(class_2398.field_11214, at.field_1352, at.field_1351 + 1.0, at.field_1350, 40, 0.4, 0.8, 0.4, 0.4);
	}
}
