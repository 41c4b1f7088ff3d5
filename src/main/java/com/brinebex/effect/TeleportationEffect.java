/*
 * Status effect that moves its target to a random surface spot between MIN_RADIUS and MAX_RADIUS
 * blocks away. teleport is reached through method_5564 and through method_5572; if none of its
 * ATTEMPTS tries passes, the entity stays where it is.
 */
package com.brinebex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_4081;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class TeleportationEffect extends class_1291 {
    public static final int MAX_RADIUS = 512;
    private static final int MIN_RADIUS = 32;
    private static final int ATTEMPTS = 64;

    public TeleportationEffect() {
        super(class_4081.field_18273, 0x8A2BE2);
    }

    @Override
    public boolean method_5561() {
        return true;
    }

    @Override
    public void method_5564(class_3218 serverWorld, @Nullable class_1297 source, @Nullable class_1297 sourceOwner,
                            class_1309 target, int amplifier, double proximity) {
        teleport(serverWorld, target);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Any remaining duration counts, so method_5572 runs on the first tick the effect is
        // present.
        return duration >= 1;
    }

    @Override
    public boolean method_5572(class_3218 serverWorld, class_1309 living, int amplifier) {
        teleport(serverWorld, living);
        // Returns false after its single teleport, whereas the other effects here return true.
        return false;
    }

    /**
     * Each try picks a uniform angle and a distance in [32, 512). For example, a random 0.5 gives
     * 32 + 0.5 * 480 = 272 blocks. The try is rejected if the column's chunk (x >> 4, z >> 4) is
     * not loaded, if method_31606 holds for the top position, if the entity's box would collide
     * there, or if the spot has fluid or the block below has the field_15518 fluid tag.
     */
    private static void teleport(class_3218 world, class_1309 living) {
        class_5819 random = living.method_59922();
        for (int i = 0; i < ATTEMPTS; i++) {
            double angle = random.method_43058() * Math.PI * 2.0;
            double distance = MIN_RADIUS + random.method_43058() * (MAX_RADIUS - MIN_RADIUS);
            int x = (int) Math.round(living.method_23317() + Math.cos(angle) * distance);
            int z = (int) Math.round(living.method_23321() + Math.sin(angle) * distance);
            if (!world.method_14178().method_12123(x >> 4, z >> 4)) {
                continue;
            }

            int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);
            if (world.method_31606(pos)) {
                continue;
            }
            if (!world.method_8587(living, living.method_18377(living.method_18376())
                    .method_30231(x + 0.5D, y, z + 0.5D))) {
                continue;
            }
            if (!world.method_8316(pos).method_15769()
                    || world.method_8316(pos.method_10074()).method_15767(class_3486.field_15518)) {
                continue;
            }

            // Plays at the old position before the move, because method_24515 reads the current
            // position; the second sound, with a higher pitch, plays at the destination.
            world.method_8396(null, living.method_24515(), class_3417.field_14890, class_3419.field_15248, 1.0F, 0.7F);
            living.method_6082(x + 0.5D, y, z + 0.5D, true);
            living.method_38785();
            world.method_8396(null, pos, class_3417.field_14890, class_3419.field_15248, 1.0F, 1.3F);
            return;
        }
    }
}
