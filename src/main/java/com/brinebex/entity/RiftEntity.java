/*
 * Entity that exists for LIFETIME ticks and, on the server, damages every living entity in its
 * slightly enlarged box each DAMAGE_INTERVAL ticks. Its age is the only saved state, so a reloaded
 * rift continues its countdown instead of restarting.
 */
package com.brinebex.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

/**
 * Short-lived rift that periodically damages living entities inside it.
 */
public class RiftEntity extends class_1297 {
    public static final int LIFETIME = 40;
    public static final int DAMAGE_INTERVAL = 10;
    public static final float DAMAGE = 1.0F;

    public RiftEntity(class_1299<? extends RiftEntity> type, class_1937 level) {
        super(type, level);
        field_5960 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // Reports no damage from any source, so reaching LIFETIME is how a rift ends.
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // With LIFETIME 40 and DAMAGE_INTERVAL 10, damage lands at ages 10, 20 and 30. Age 40
        // removes the rift before a fourth hit, and age 0 is skipped.
        if (field_6012 >= LIFETIME) {
            method_31472();
            return;
        }
        if (method_37908() instanceof class_3218 level
                && field_6012 % DAMAGE_INTERVAL == 0 && field_6012 > 0) {
            // The box is enlarged by 0.5 horizontally and 0.25 vertically before searching for
            // targets.
            for (class_1309 target : level.method_18467(class_1309.class,
                    method_5829().method_1009(0.5D, 0.25D, 0.5D))) {
                target.method_64397(level, method_48923().method_48831(), DAMAGE);
            }
        }
    }

    @Override
    protected void method_5749(class_2487 tag) { field_6012 = tag.method_10550("Age"); }

    @Override
    protected void method_5652(class_2487 tag) { tag.method_10569("Age", field_6012); }
}
