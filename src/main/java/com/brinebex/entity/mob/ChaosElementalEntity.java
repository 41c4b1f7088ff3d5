/*
 * Zombie-based mob that is never a baby, ignores the argument of any call that would make it one,
 * and records an afterimage trail only on the client side for the glow renderer, which reads it
 * back through afterimages() alongside a fixed hue. Its stats come from
 * createChaosElementalAttributes, and a single GeckoLib controller loops the walk animation while
 * it moves. Spawning is refused at one difficulty setting, and the inherited goals are extended
 * with two Evil targeting goals at priorities 1 and 2.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.AfterimageTrail;
import com.brinebex.entity.HallowGlow;
import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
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

/**
 * Chaos Elemental — a fast, hard-hitting zombie variant that is never a baby and
 * leaves a purple afterimage trail behind it.
 */
public class ChaosElementalEntity extends class_1642 implements GeoEntity, HallowGlow {

    /**
     * Fed into the movement-speed attribute by createChaosElementalAttributes, so changing it
     * changes the registered stat.
     */
    public static final double MOVEMENT_SPEED = 0.805;

    /**
     * Filled only on the client by the tick override; on the server it stays empty.
     */
    private final AfterimageTrail trail = new AfterimageTrail();

    public ChaosElementalEntity(class_1299<? extends ChaosElementalEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 12;
    }

    /**
     * Starts from the parent's attribute set and overrides four values, so any attribute not
     * listed keeps the parent's default.
     */
    public static class_5132.class_5133 createChaosElementalAttributes() {
        return class_1642.method_26940()
                .method_26868(class_5134.field_23719, MOVEMENT_SPEED)
                .method_26868(class_5134.field_23716, 70.0)
                .method_26868(class_5134.field_23721, 22.0)
                .method_26868(class_5134.field_23724, 6.0);
    }

    protected boolean method_7216() {
        return false;
    }

    /** Never a baby. */
    @Override
    public void method_7217(boolean baby) {
        // Always forwards false, so even a call asking for true leaves it an adult.
        super.method_7217(false);
    }

    public boolean method_6109() {
        return false;
    }

    protected boolean method_7209() {
        return false;
    }

    /** Records the afterimage trail on the client. */
    @Override
    public void method_5773() {
        super.method_5773();
        // The flag is true on the client copy of the world, so positions are recorded only where
        // the trail is drawn.
        if (this.method_37908().field_9236) this.trail.record(this.method_19538());
    }

    @Override
    public float hue(float partialTick) {
        // The same value is returned for every partialTick, so the glow colour never shifts.
        return 0.9f; // deep purple-magenta
    }

    @Override
    public com.brinebex.entity.AfterimageTrail afterimages() {
        return this.trail;
    }

    // --- Animation: walk ------------------------------------------------------

    private static final RawAnimation WALK_ANIM =
            RawAnimation.begin().thenLoop("animation.chaos_elemental.walk");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition time, in ticks, when the animation changes.
        controllers.add(new AnimationController<>(this, "walk", 5, this::walkController));
    }

    private <E extends ChaosElementalEntity> PlayState walkController(
            software.bernie.geckolib.animation.AnimationState<E> state) {
        // Loops the walk animation while the entity moves and stops all animation when it stands
        // still.
        return state.isMoving() ? state.setAndContinue(WALK_ANIM) : PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return world.method_8407() != class_1267.field_5801;
    }

    /**
     * Stock zombie goals, plus the Evil targeting goals: players first,
     * then anything that isn't Evil.
     */
    @Override
    protected void method_5959() {
        // Called first so the inherited goals are registered before the two Evil targeting goals
        // are added.
        super.method_5959();
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
