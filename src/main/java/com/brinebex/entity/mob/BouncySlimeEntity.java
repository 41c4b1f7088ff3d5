/*
 * A slime that keeps the inherited jumping and splitting but forces its spawn size to 2 and
 * reapplies its own stats after every resize. From the server tick, every 34 ticks with a live
 * target, it fires a hallow projectile. A dead slime is shrunk to size 1 just before removal.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.HallowProjectileEntity;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A slime that keeps vanilla slime jumping and lobs hallow gels at its target.
 */
public class BouncySlimeEntity extends class_1621 implements GeoEntity {

    public static final int SHOT_INTERVAL = 34;

    /**
     * Counts down only while a live target exists, so the first shot comes 34 ticks after one is
     * acquired.
     */
    private int shotTimer = SHOT_INTERVAL;

    public BouncySlimeEntity(class_1299<? extends BouncySlimeEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 6;
    }

    public static class_5132.class_5133 createBouncySlimeAttributes() {
        return class_1621.method_26828()
                .method_26868(class_5134.field_23719, 0.34)
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23724, 4.0);
    }

    @Override
    public void method_7161(int size, boolean heal) {
        super.method_7161(size, heal);
        // Runs after the inherited resize and passes the same 50 health, 0.34 speed and 14 damage
        // used in the attribute builder to SlimeStats, along with the heal flag.
        SlimeStats.reapply(this, 50.0, 0.34, 14.0, heal);
    }

    /** Always spawns at size 2. */
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
            class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // Whatever size the inherited spawn setup chose is replaced by 2, healing to the new
        // maximum.
        this.method_7161(2, true);
        return data;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;

        class_1309 target = this.method_5968();
        // Without a live target the timer is left untouched.
        if (target == null || !target.method_5805()) return;

        if (--shotTimer > 0) return;
        // Reset before firing, so at most one shot leaves per 34 ticks.
        shotTimer = SHOT_INTERVAL;

        HallowProjectileEntity gel = new HallowProjectileEntity(world, this, (byte) 3);
        // Aims at the centre of the target's bounding box raised by 0.6, measured from the gel's
        // spawn position; the next line uses speed 1.0 and spread 6.
        class_243 aim = target.method_5829().method_1005().method_1020(gel.method_19538()).method_1031(0, 0.6, 0);
        gel.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 1.0f, 6f);
        world.method_8649(gel);
        this.method_5783(class_3417.field_15095, 1f, 1.5f);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Only on the server and only for a dead slime; other removals keep its real size.
        if (!this.method_37908().field_9236 && this.method_29504()) {
            this.method_7161(1, false); // at size 1 the vanilla removal does not split it
        }
        super.method_5650(reason);
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Always returns STOP, so no GeckoLib animation plays.
        controllers.add(new AnimationController<>(this, "squish", 5, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    protected void method_5959() {
        // Inherited goals are kept, and the EvilTargeting goals are added at priorities 1 and 2.
        super.method_5959();
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
