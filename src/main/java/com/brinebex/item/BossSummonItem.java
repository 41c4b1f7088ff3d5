/*
 * A boss-summoning item that picks its boss from the world evil it was built with; the four
 * factories cover each evil. On the server, using it asks BossSummons to summon at a point above
 * the player. On failure, the player sees the refusal message and keeps the item. On success, one
 * item is used unless the player is in creative.
 */
package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.boss.BossSummons;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/** Boss summoning item, one per world evil. */
public class BossSummonItem extends class_1792 {
	private final WorldEvil evil;

	public BossSummonItem(class_1792.class_1793 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	public static BossSummonItem wormFood(class_1792.class_1793 settings) {
		return new BossSummonItem(settings, WorldEvil.CORRUPTION);
	}

	public static BossSummonItem bloodySpine(class_1792.class_1793 settings) {
		return new BossSummonItem(settings, WorldEvil.CRIMSON);
	}

	public static BossSummonItem gelatinCrystal(class_1792.class_1793 settings) {
		return new BossSummonItem(settings, WorldEvil.HALLOW);
	}

	public static BossSummonItem astralChunk(class_1792.class_1793 settings) {
		return new BossSummonItem(settings, WorldEvil.ASTRAL);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (world instanceof class_3218 server) {
			// The switch covers every WorldEvil constant, so adding one breaks compilation until
			// it gets a boss. The Brain of Cthulhu spawns 3 blocks up; the others spawn 2 blocks
			// up.
			BossSummons.Result result = switch (evil) {
				case CORRUPTION -> BossSummons.summonEaterOfWorlds(server, player.method_19538().method_1031(0.0, 2.0, 0.0));
				case CRIMSON -> BossSummons.summonBrainOfCthulhu(server, player.method_19538().method_1031(0.0, 3.0, 0.0));
				case HALLOW -> BossSummons.summonQueenSlime(server, player.method_19538().method_1031(0.0, 2.0, 0.0));
				case ASTRAL -> BossSummons.summonAstrumAureus(server, player.method_19538().method_1031(0.0, 2.0, 0.0));
			};
			if (!result.summoned()) {
				// The message is shown as an overlay, and the failing result keeps the stack
				// untouched.
				player.method_7353(class_2561.method_43471(result.messageKey()), true);
				return class_1269.field_5814;
			}
			// Players with creative abilities keep the item.
			if (!player.method_31549().field_7477) {
				stack.method_7934(1);
			}
		}
		// The client always reports success, without running the summon logic itself.
		return class_1269.field_5812;
	}
}
