package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1266;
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
 * Corrupt slime — a slime that spawns at size 2 or 3, re-stats itself on every
 * size change and hunts with the Evil targeting goals.
 */
public class CorruptSlimeEntity extends class_1621 implements GeoEntity {
    public CorruptSlimeEntity(class_1299<? extends CorruptSlimeEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                 class_3730 spawnReason, class_1315 entityData) {
        // super runs first, so the size set below replaces whatever size it chose.
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // Spawns at size 2 or 3.
        this.method_7161(2 + this.method_59922().method_43048(2), true);
        return data;
    }

    /** Baseline slime stats (movement speed, max health, attack damage). */
    public static class_5132.class_5133 createSlimeAttributes() {
        // The same 16, 0.3 and 3.0 are passed to SlimeStats.reapply; change both places together.
        return class_1621.method_26828()
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23721, 3.0);
    }

    @Override
    public void method_7161(int size, boolean heal) {
        // super runs first so reapply sees the new size; heal is passed through unchanged.
        super.method_7161(size, heal);
        SlimeStats.reapply(this, 16.0, 0.3, 3.0, heal);
    }

    /** Stamps a specific size right after creation. */
    public void setSlimeSize(int size) {
        // Always heals, unlike a direct method_7161 call with false.
        this.method_7161(size, true);
    }

    // --- Animation: squish ---------

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "squish", 5, this::squishController));
    }

    private <E extends CorruptSlimeEntity> PlayState squishController(
            software.bernie.geckolib.animation.AnimationState<E> state) {
        // Always STOP, so the "squish" controller never plays anything.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Stock slime goals, plus the Evil targeting goals: players first,
     * then anything that isn't Evil.
     */
    @Override
    protected void method_5959() {
        // super goes first so the stock slime goals stay; the Evil goals are added alongside them.
        super.method_5959();
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
