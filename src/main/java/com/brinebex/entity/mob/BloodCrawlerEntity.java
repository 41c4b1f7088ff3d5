/*
 * Keeps the inherited behaviour of class_1628, sets its own health of 20 and attack of 6, and adds
 * a GeckoLib walk loop that plays only while moving. It refuses to spawn on peaceful and adds
 * EvilTargeting goals on top of the inherited goals.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BloodCrawlerEntity extends class_1628 implements GeoEntity {

    public BloodCrawlerEntity(class_1299<? extends BloodCrawlerEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createBloodCrawlerAttributes() {
        // Starts from the parent's attribute set and overrides only health and attack damage.
        return class_1628.method_26923()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 6.0);
    }

    // --- animation ---

    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.blood_crawler.walk");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // 5-tick blend into and out of the walk loop.
        controllers.add(new AnimationController<>(this, "walk", 5, this::walkController));
    }

    private <E extends BloodCrawlerEntity> PlayState walkController(AnimationState<E> event) {
        // There is no idle animation, so standing still stops the controller.
        if (event.isMoving()) {
            return event.setAndContinue(WALK_ANIM);
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return world.method_8407() != class_1267.field_5801;
    }

    @Override
    protected void method_5959() {
        // The inherited goals are kept, and the two EvilTargeting goals are added after them at
        // priorities 1 and 2.
        super.method_5959();
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
