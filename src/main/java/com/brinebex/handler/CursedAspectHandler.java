/*
 * Lets a main-hand melee weapon with Cursed Aspect set a struck living target burning and put
 * cursed fire at its feet. The callback registered in init reads the level through
 * cursedAspectLevel and, when the target isn't already burning, calls placeCursedFire. Every path
 * returns the same result, so the attack itself goes ahead unchanged.
 */
package com.brinebex.handler;

import com.brinebex.block.CursedFireBlock;
import com.brinebex.recipe.EnchantedBookRecipe;
import com.brinebex.registry.ModBlocks;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

/**
 * Cursed Aspect: melee strikes with a main-hand weapon enchanted with Cursed
 * Aspect set a victim that isn't already burning on fire for 6s per level,
 * and place cursed fire at its feet.
 */
public final class CursedAspectHandler {
    public static void init() {
        AttackEntityCallback.EVENT.register((player, world, hand, target, hit) -> {
            // Non-living targets return before any enchantment lookup.
            if (world.field_9236 || !(target instanceof class_1309 living)) return class_1269.field_5811;
            int level = cursedAspectLevel(player);
            if (level <= 0) return class_1269.field_5811;
            if (world instanceof class_3218 serverWorld && !living.method_5809()) {
                // Burn time grows with level: level 2 gives 2 * 6 = 12.
                living.method_5639(level * BURN_SECONDS_PER_LEVEL);
                placeCursedFire(serverWorld, living);
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Gives 0 for an empty main hand or a stack without Cursed Aspect, otherwise the level of the
     * first matching entry.
     */
    private static int cursedAspectLevel(class_1657 player) {
        class_1799 stack = player.method_6047();
        if (stack.method_7960()) return 0;
        class_9304 enchants = class_1890.method_57532(stack);
        for (class_6880<class_1887> entry : enchants.method_57534()) {
            if (entry.method_40225(EnchantedBookRecipe.CURSED_ASPECT)) return enchants.method_57536(entry);
        }
        return 0;
    }

    /**
     * Places fire only at the target's feet position, and only where that block is replaceable and
     * the fire state reports it can be placed there.
     */
    private static void placeCursedFire(class_3218 world, class_1309 target) {
        class_2338 feet = target.method_24515();
        CursedFireBlock fire = (CursedFireBlock) ModBlocks.CURSED_FIRE;
        if (world.method_8320(feet).method_45474() && fire.method_9564().method_26184(world, feet)) {
            world.method_8652(feet, fire.method_9564(), 11);
            return;
        }
        // Second attempt, which also requires a non-replaceable block directly below the feet.
        class_2338 under = feet.method_10074();
        if (!world.method_8320(under).method_45474() && world.method_8320(feet).method_45474()
                && fire.method_9564().method_26184(world, feet)) {
            world.method_8652(feet, fire.method_9564(), 11);
        }
    }

    /** Baseline burn per enchant level (lvl 2 = 12s). */
    public static final int BURN_SECONDS_PER_LEVEL = 6;

    private CursedAspectHandler() {
    }
}
