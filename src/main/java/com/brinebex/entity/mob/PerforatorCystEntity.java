package com.brinebex.entity.mob;

import com.brinebex.boss.BossSummons;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/** Boss growth that summons the Perforators.
 * Shared logic lives in {@link BossGrowthEntity}. */
public class PerforatorCystEntity extends BossGrowthEntity {

	public PerforatorCystEntity(class_1299<? extends PerforatorCystEntity> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Each growth subclass picks which boss it summons. This one hands the position to
	 * summonPerforators and returns that result unchanged.
	 */
	@Override
	protected BossSummons.Result summonBoss(class_3218 server, class_243 at) {
		return BossSummons.summonPerforators(server, at);
	}
}
