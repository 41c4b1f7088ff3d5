package com.brinebex.handler;

import com.brinebex.registry.ModBlocks;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Projectiles carrying {@link #TAG} set living entities they pass close to on
 * fire, and leave cursed fire where they come to rest.
 */
public final class ProjectileCursedFlameHandler {
    private static final String TAG = "brinebex_cursed_flame";

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(ProjectileCursedFlameHandler::tick);
    }

    private static void tick(class_3218 world) {
        // Runs on every tick, not on a pulse. Entities carrying the tag that aren't class_1665 are
        // ignored.
        for (class_1297 entity : world.method_27909()) {
            if (!entity.method_5752().contains(TAG)) continue;
            if (!(entity instanceof class_1665 arrow)) {
                continue;
            }
            // The age guard keeps an arrow that is barely moving on its first ticks from settling
            // at once. Squared speed below 1.0E-4 means a speed below 0.01 per tick.
            if (arrow.field_6012 > 2 && arrow.method_18798().method_1027() < 1.0E-4) {
                // Settled in the world: set the block down and retire.
                class_2338 pos = arrow.method_24515();
                if (world.method_8320(pos).method_45474()
                        && ModBlocks.CURSED_FIRE.method_9564().method_26184(world, pos)) {
                    world.method_8652(pos, ModBlocks.CURSED_FIRE.method_9564(), 11);
                }
                // The arrow is removed even when no fire could be placed, so it tries to place
                // fire only once.
                arrow.method_31472();
                continue;
            }
            // Still moving: set anything living it brushes against on fire.
            for (class_1309 target : world.method_18467(
                    class_1309.class, arrow.method_5829().method_1014(0.3))) {
                // Checked every tick while the arrow is moving. Skipping targets that are already
                // burning keeps their timer from being reset each tick.
                if (target != arrow.method_24921() && !target.method_5809()) target.method_5639(12.0F);
            }
        }
    }

    private ProjectileCursedFlameHandler() {
    }
}
