/*
 * Starts the Astrum Deus ritual when used on an Astral Beacon. Off a beacon, only the client shows
 * a hint and the use passes. On the server, the ritual starts only if BossSummons allows the boss
 * and no ritual is already running at that beacon. One item is used unless the player is in
 * creative.
 */
package com.brinebex.item;

import com.brinebex.boss.BossSummons;
import com.brinebex.boss.DeusRitual;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class TitanHeartItem extends class_1792 {
	public TitanHeartItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		if (!world.method_8320(pos).method_27852(ModBlocks.ASTRAL_BEACON)) {
			// The hint is shown only on the client, so the player doesn't get it twice.
			if (context.method_8036() != null && world.field_9236) {
				context.method_8036().method_7353(class_2561.method_43471("brinebex.boss.astrum_deus.no_beacon"), true);
			}
			return class_1269.field_5811;
		}
		if (world instanceof class_3218 server) {
			class_1657 player = context.method_8036();
			BossSummons.Result result = BossSummons.checkAstrumDeus(server);
			// If the check passed but a ritual is running here, the player gets "already present"
			// instead of the check's own message.
			if (!result.summoned() || DeusRitual.isRunning(server, pos)) {
				if (player != null) {
					player.method_7353(class_2561.method_43471(
							result.summoned() ? "brinebex.boss.already_present" : result.messageKey()), true);
				}
				return class_1269.field_5814;
			}
			// The ritual starts before the item is used, and only after both checks pass.
			DeusRitual.begin(server, pos);
			if (player == null || !player.method_31549().field_7477) {
				context.method_8041().method_7934(1);
			}
		}
		return class_1269.field_5812;
	}
}
