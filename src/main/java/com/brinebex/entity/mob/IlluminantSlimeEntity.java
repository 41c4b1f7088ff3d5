/*
 * Adapts the slime base class into a hallow slime. Every size change goes through method_7161: the
 * parent sets its size-based values first, then SlimeStats.reapply applies this mob's fixed
 * health, speed and damage. Spawning forces size 2, and the parent's jump delay is halved with a
 * floor of 2. Removal of a dead slime first shrinks it to size 1. Client ticks feed the afterimage
 * trail.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.AfterimageTrail;
import com.brinebex.entity.HallowGlow;
import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Hallow slime: spawns at size 2, jumps more often than a plain slime and
 * does not split when it dies.
 */
public class IlluminantSlimeEntity extends class_1621 implements GeoEntity, HallowGlow {

    private final AfterimageTrail trail = new AfterimageTrail();

    public static final double MAX_HEALTH = 50.0;
    public static final double SPEED = 0.45;
    public static final double DAMAGE = 18.0;

    public IlluminantSlimeEntity(class_1299<? extends IlluminantSlimeEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createIlluminantSlimeAttributes() {
        return class_1621.method_26828()
                .method_26868(class_5134.field_23719, SPEED)
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, DAMAGE)
                .method_26868(class_5134.field_23724, 4.0);
    }

    @Override
    public void method_7161(int size, boolean resetHealth) {
        super.method_7161(size, resetHealth);
        // Runs after super so the fixed constants override what the parent derived from size;
        // resetHealth is passed through unchanged.
        SlimeStats.reapply(this, MAX_HEALTH, SPEED, DAMAGE, resetHealth);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                  class_3730 spawnReason, class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // Runs after super so the parent's size choice is overwritten; passing true refills health
        // at the new size.
        method_7161(2, true); // always spawns at size 2
        return data;
    }

    @Override
    protected int method_7154() {
        // Parent delay halved by integer division, never below 2: 15 becomes 7, and 3 becomes 2.
        return Math.max(2, super.method_7154() / 2);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) this.trail.record(this.method_19538());
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Applies only on the server and only when dead, so removing a living slime keeps its
        // size.
        if (!this.method_37908().field_9236 && this.method_29504()) {
            // Shrink to size 1 before removal so no smaller slimes split off.
            this.method_7161(1, false);
        }
        super.method_5650(reason);
    }

    /**
     * Public resize that always resets health.
     */
    public void setSlimeSize(int size) { method_7161(size, true); }

    // -- HallowGlow ----------------------------------------------------------

    @Override
    public float hue(float partialTick) { return 0.9f; }

    @Override
    public AfterimageTrail afterimages() { return this.trail; }

    // -- animation -----------------------------------------------------------

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller returns STOP on every frame, so it never plays an animation.
        controllers.add(new AnimationController<>(this, "squish", 5, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Runs after super, so these two targeting goals are added on top of the parent's goals,
        // at priorities 1 and 2.
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
