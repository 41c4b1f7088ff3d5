/*
 * Base for stationary boss parts. The constructor and overrides disable gravity, pushing, goals
 * and fall damage, and mark the growth persistent. Its attributes give 500 health, no speed,
 * damage or follow range, and full knockback resistance. When it dies on the server, it calls the
 * subclass's summonBoss three blocks above its position. Subclasses only supply summonBoss, and
 * the animation controller always returns STOP.
 */
package com.brinebex.entity.mob;

import com.brinebex.boss.BossSummons;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A shared base for the boss growths.
 *
 * The growth is a living boss part: very high health but deals no damage,
 * stands still, and summons its boss when it dies.
 *
 * <p>Each variant is a subclass that supplies the boss summon via
 * {@link #summonBoss}.
 */
public abstract class BossGrowthEntity extends class_1588 implements GeoEntity {

    public static final float MAX_HEALTH = 500F;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected BossGrowthEntity(class_1299<? extends BossGrowthEntity> type, class_1937 world) {
        super(type, world);
        // No gravity and persistent, so it stays where it was placed and is not despawned.
        this.method_5875(true);
        this.method_5971();
        // Experience dropped on death.
        this.field_6194 = 20;
    }

    public static class_5132.class_5133 createGrowthAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23721, 0.0)
                .method_26868(class_5134.field_23717, 0.0);
    }

    @Override
    protected void method_5959() {
        // No goals — the growth never acts on its own.
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 reason) {
        return world.method_8407() != class_1267.field_5801;
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    /** Summons this growth's boss at the given position. */
    protected abstract BossSummons.Result summonBoss(class_3218 world, class_243 pos);

    @Override
    public void method_6078(class_1282 damageSource) {
        // The inherited death handling runs first; the summon follows only on the server, and its
        // result is not used.
        super.method_6078(damageSource);
        if (this.method_37908() instanceof class_3218 world) {
            summonBoss(world, this.method_19538().method_1031(0.0, 3.0, 0.0));
        }
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected void method_6087(class_1297 entity) {
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier,
                               class_1282 damageSource) {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Always returns STOP, so no animation plays.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
