/*
 * A charger subtype with its own base health, damage, fixed half scale and field_6194 value, and
 * no fly animation (null name). After every melee attack the parent reports as landed, it hands
 * the target to AstralInfection.tryApply along with its random source.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Glomerling: a small charger. Each hit has a chance to inflict Astral
 * Infection.
 */
public class GlomerlingEntity extends ChargerEntity {
    
    public static final float MAX_HEALTH = 25.0f;
    public static final float ATTACK_DAMAGE = 12.0f;
    
    public GlomerlingEntity(class_1299<? extends GlomerlingEntity> type, class_1937 world) {
        super(type, world);
        this.baseHealth = MAX_HEALTH;
        this.baseDamage = ATTACK_DAMAGE;
        this.fixedScale = 0.5f; // tiny
        
        this.field_6194 = 3;
    }

    @Override
    protected String flyAnimationName() { return null; }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        // Misses and blocked attacks return false, so they never reach the infection roll; 0.2f is
        // passed through unchanged.
        if (hit) {
            AstralInfection.tryApply(target, this, this.field_5974, 0.2f);
        }
        return hit;
    }
}
