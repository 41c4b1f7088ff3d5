/*
 * A class_1621 subclass whose attributes are reset to fixed base values by SlimeStats.reapply
 * after every size change. Its spawn size is 3 or 4, and it is resized to 1 when removed while
 * dead. During method_5694 it calls AstralInfection.tryApply on the player when player.field_6235
 * is positive and the player is close. It adds two EvilTargeting goals on top of the superclass
 * goals.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import software.bernie.geckolib.animatable.GeoEntity;

public class AstralSlimeEntity extends class_1621 implements GeoEntity {
    /** Base attributes, reapplied on every size change. */
    public static final double MAX_HEALTH = 85.0D;
    public static final double ATTACK_DAMAGE = 24.0D;
    public static final double MOVEMENT_SPEED = 0.42D;

    public AstralSlimeEntity(class_1299<? extends AstralSlimeEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createAstralSlimeAttributes() {
        return class_1621.method_26828()
                .method_26868(class_5134.field_23719, MOVEMENT_SPEED)
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE);
    }

    /** Spawns at size 3 or 4. */
    @Override
    public class_1315 method_5943(class_5425 world,
                                  class_1266 difficulty,
                                  class_3730 spawnReason, class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // This runs after super, so it replaces any size the superclass chose. Because the call
        // goes through the method_7161 override below, SlimeStats.reapply runs with heal true.
        method_7161(3 + method_59922().method_43048(2), true);
        return data;
    }

    @Override
    public void method_7161(int size, boolean heal) {
        super.method_7161(size, heal);
        // super runs first, so SlimeStats.reapply follows it with the three base constants and the
        // same heal flag; the values do not depend on the size argument here.
        SlimeStats.reapply(this, MAX_HEALTH, MOVEMENT_SPEED, ATTACK_DAMAGE, heal);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Shrink to size 1 on death so the slime does not split.
        if (!method_37908().field_9236 && method_29504()) {
            // heal is false, so the resize restores no health. Because this happens before
            // super.method_5650, the removal sees size 1.
            method_7161(1, false);
        }
        super.method_5650(reason);
    }

    @Override
    public void method_5694(class_1657 player) {
        super.method_5694(player);
        // All three conditions must hold: a non-client world, a positive player.field_6235 and a
        // method_5858 value below 3.0. The superclass contact handling has already run by this
        // point.
        if (!method_37908().field_9236 && player.field_6235 > 0
                && method_5858(player) < 3.0D) {
            // 0.25F is lower than the 0.30–0.40 values the other mobs pass.
            AstralInfection.tryApply(player, this, field_5974, 0.25F);
        }
    }

    private final software.bernie.geckolib.animatable.instance.AnimatableInstanceCache geoCache =
            software.bernie.geckolib.util.GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(
            software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new software.bernie.geckolib.animation.AnimationController<>(this, "squish", 5,
                this::squishController));
    }

    private <E extends AstralSlimeEntity> software.bernie.geckolib.animation.PlayState squishController(
            software.bernie.geckolib.animation.AnimationState<E> state) {
        // Returns STOP unconditionally, so the squish controller never plays an animation.
        return software.bernie.geckolib.animation.PlayState.STOP;
    }

    @Override
    public software.bernie.geckolib.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    protected void method_5959() {
        // super runs first so the parent goals stay, and then the two EvilTargeting goals are
        // added at priorities 1 and 2.
        super.method_5959();
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
