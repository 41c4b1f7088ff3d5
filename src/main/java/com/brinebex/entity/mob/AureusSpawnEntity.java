/*
 * Extends ChargerEntity with its own base stats, scale and experience, then adds a ranged shot to
 * the server tick. After the inherited tick, it counts down a cooldown. When a live, visible
 * target is at least 6 blocks away, it launches a crystal projectile at the target's eyes and
 * resets the cooldown to 70 ticks.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.projectile.AstralProjectileEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Small minion that also fires crystals at targets out of melee range.
 */
public class AureusSpawnEntity extends ChargerEntity {

    public static final float MAX_HEALTH = 30f;
    public static final float ATTACK_DAMAGE = 14f;

    public AureusSpawnEntity(class_1299<? extends AureusSpawnEntity> type, class_1937 world) {
        super(type, world);
        this.baseHealth = MAX_HEALTH;
        this.baseDamage = ATTACK_DAMAGE;
        this.fixedScale = 0.55f;
        this.field_6194 = 4;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // The countdown goes below zero while no shot is possible, so the next valid moment fires
        // at once; the initial 35 makes the first shot come sooner than later ones.
        if (--crystalCooldown > 0) return;
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805()) return;
        // Targets closer than 6 blocks are left to melee.
        if (this.method_5739(target) < CRYSTAL_RANGE || !this.method_6057(target)) return;

        crystalCooldown = CRYSTAL_COOLDOWN;
        AstralProjectileEntity crystal = new AstralProjectileEntity(world, this, AstralProjectileEntity.KIND_ASTRAL_CRYSTAL);
        class_243 aim = target.method_33571().method_1020(crystal.method_19538());
        // Aims from the crystal's spawn position to the target's eyes, with speed 0.9 and spread
        // 3.
        crystal.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 0.9f, 3f);
        world.method_8649(crystal);
        this.method_5783(class_3417.field_26979, 1f, 1.5f);
    }

    public static final int CRYSTAL_COOLDOWN = 70;
    public static final double CRYSTAL_RANGE = 6.0;
    private int crystalCooldown = 35;

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        // Successful melee hits also try AstralInfection, passing 0.2 where AtlasEntity passes
        // 0.5.
        if (hit) AstralInfection.tryApply(target, this, this.field_5974, 0.2F);
        return hit;
    }

    @Override
    protected String flyAnimationName() {
        return "animation.aureus_spawn.fly";
    }
}
