/*
 * A boss growth whose only specialization is its summon hook. Given the server world and a
 * position, it delegates to BossSummons.summonHiveMind and returns that call's result unchanged.
 */
package com.brinebex.entity.mob;

import com.brinebex.boss.BossSummons;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Hive Tumor — a boss growth that summons the <b>Hive Mind</b> boss.
 */
public class HiveTumorEntity extends BossGrowthEntity {

    public HiveTumorEntity(class_1299<? extends HiveTumorEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected BossSummons.Result summonBoss(class_3218 world, class_243 at) {
        return BossSummons.summonHiveMind(world, at);
    }
}
