package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Charger — a gravity-free flyer that homes in on its target in a straight
 * line, strikes on contact and bounces back off. Subclasses can take over the
 * steering via {@link #steerInstead} and swap the fly animation via
 * {@link #flyAnimationName}.
 *
 * <p>Scale rolls 0.6–1.6 on spawn and scales its stats with it. Immune to fall
 * damage (it flies). Idles by wandering around lazily when it has no target.
 */
public class ChargerEntity extends class_1588 implements GeoEntity {

    /**
     * These also seed baseHealth and baseDamage, which applyScale multiplies on spawn, overriding
     * the attribute defaults below.
     */
    public static final float BASE_HEALTH = 20.0F;
    public static final float BASE_DAMAGE = 6.0F;
    /** Homing acceleration toward the target, blocks/tick². */
    public static final double ACCELERATION = 0.06;
    /** Terminal charge speed, blocks/tick. */
    public static final double MAX_SPEED = 0.62;
    /** Idle wander range and speed fraction (so patrols stay lazy). */
    public static final double WANDER_RANGE = 12.0;
    public static final double WANDER_SPEED = 0.35;
    /** Ticks after a contact hit before it charges again. */
    public static final int BOUNCE_TICKS = 14;

    /** Combat stats (max health, attack damage, bonus armor). The scaling in
     *  {@link #applyScale} multiplies health and damage; the bonus armor is added
     *  unscaled. */
    protected float baseHealth = BASE_HEALTH;
    protected float baseDamage = BASE_DAMAGE;
    /**
     * Added after scaling, so a subclass's baseline armor is the same at every size.
     */
    protected float bonusArmor = 0.0F;
    /** If > 0, force this fixed scale instead of rolling it. */
    protected float fixedScale = 0.0F;
    /** Multiplies the entity-scale attribute on top of the rolled scale — lets a
     *  subclass render bigger/smaller than its stats scale without also inflating
     *  all that HP. */
    protected float scaleMultiplier = 1.0F;

    /**
     * While above 0, this mob neither steers at its target nor strikes.
     */
    private int bounceCooldown;
    private class_243 wanderTarget;
    private int wanderTimer;

    public ChargerEntity(class_1299<? extends ChargerEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        this.field_6194 = 5;
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    public static class_5132.class_5133 createChargerAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, BASE_HEALTH)
                .method_26868(class_5134.field_23721, BASE_DAMAGE)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5959() {
        // super is not called, so these two are the only goals this mob registers.
        this.field_6185.method_6277(1, EvilTargeting.players(this)); // players first — they're the point
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public @Nullable class_1315 method_5943(
            class_5425 world,
            class_1266 difficulty,
            class_3730 spawnReason,
            @Nullable class_1315 entityData
    ) {
        float scale = this.fixedScale > 0.0F ? this.fixedScale : 0.6F + this.field_5974.method_43057(); // 0.6 → 1.6
        // Stats are applied before super runs, so the parent call already sees the scaled
        // attributes.
        this.applyScale(scale);
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    /** Forces the max rolled size. */
    public void setFullSize() {
        // Ignores fixedScale and scaleMultiplier's effect on stats; it always re-stats at 1.6.
        this.applyScale(MAX_ROLLED_SCALE);
    }

    /** Ceiling for the rolled scale / full-size summons. */
    public static final float MAX_ROLLED_SCALE = 1.6F;

    /**
     * Scales the entity-scale attribute and re-stats from the base: health ×scale,
     * damage ×scale, armor = the class baseline ({@link #bonusArmor}) plus a
     * bonus past the smallest size (armor 5 at scale 1.6), then heals to full.
     */
    protected void applyScale(float scale) {
        class_1324 scaleAttribute = this.method_5996(class_5134.field_47760);
        if (scaleAttribute != null) {
            // With scale 1.0 and scaleMultiplier 1.5, the attribute becomes 1.5 while health stays
            // at baseHealth.
            scaleAttribute.method_6192(scale * this.scaleMultiplier);
        }
        class_1324 health = this.method_5996(class_5134.field_23716);
        if (health != null) {
            // With base 20: scale 0.6 gives 12 health, 1.6 gives 32.
            health.method_6192(this.baseHealth * scale);
        }
        class_1324 damage = this.method_5996(class_5134.field_23721);
        if (damage != null) {
            // With base 6: scale 0.6 gives 3.6 damage, 1.6 gives 9.6.
            damage.method_6192(this.baseDamage * scale);
        }
        class_1324 armor = this.method_5996(class_5134.field_23724);
        if (armor != null) {
            // 5 × (1.1 − 0.6) = 2.5 at scale 1.1; max(0, …) keeps a fixedScale below 0.6 from
            // going negative.
            armor.method_6192(Math.max(0.0, 5.0 * (scale - 0.6)) + this.bonusArmor);
        }
        // Runs after the health attribute is set, so it fills to the new maximum, not the old one.
        this.method_6033(this.method_6063());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) return;
        // The cooldown keeps counting while idle, so a hit just before losing the target does not
        // delay the next charge.
        if (this.bounceCooldown > 0) this.bounceCooldown--;

        class_1309 target = this.method_5968();
        if (target != null && target.method_5805()) {
            // Returning here also skips the contact strike below; an overriding subclass handles
            // hitting on its own.
            if (this.steerInstead(target)) return; // the subclass steers on its own
            class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538());
            double distance = toTarget.method_1033();
            // The 0.001 guard keeps a zero-length offset from being normalized.
            if (distance > 0.001 && this.bounceCooldown <= 0) {
                // Velocity keeps 94% and gains 0.06 toward the target each tick; unclamped it
                // would settle near 0.06 / 0.06 = 1.0 per tick.
                class_243 velocity = this.method_18798().method_1021(0.94).method_1019(toTarget.method_1029().method_1021(ACCELERATION));
                double speed = velocity.method_1033();
                // The factor is clamped to 0.8–1.3, so the cap runs from 0.62 × 0.8 = 0.496 to
                // 0.62 × 1.3 = 0.806.
                double maxSpeed = MAX_SPEED * class_3532.method_15363(this.method_55693(), 0.8F, 1.3F);
                if (speed > maxSpeed) velocity = velocity.method_1021(maxSpeed / speed);
                this.method_18799(velocity);
                // 57.29578 is 180/π; the z offset is passed before the x offset.
                this.method_36456((float) (class_3532.method_15349(toTarget.field_1350, toTarget.field_1352) * 57.29578) - 90.0F);
                this.field_6283 = this.method_36454();
            }

            // Contact — strike, then bounce back off the target.
            double reach = 1.0 + this.method_55693() * 0.6;
            // A strike can land in the same tick as a steering step, since both need the cooldown
            // at 0.
            if (this.bounceCooldown <= 0 && distance < reach && this.method_37908() instanceof class_3218 serverWorld) {
                this.method_6121(serverWorld, target);
                // With no usable direction from a near-zero offset, it pops straight up instead.
                class_243 away = distance > 0.001 ? toTarget.method_1029().method_1021(-0.7) : new class_243(0.0, 0.4, 0.0);
                this.method_18799(away);
                // For 14 ticks it neither steers nor strikes, which lets the bounce carry it away.
                this.bounceCooldown = BOUNCE_TICKS;
            }
        } else {
            // Wandering runs only when there is no live target.
            this.wanderIdly();
        }
    }

    /** Species hook — return true to take a subclass's own steering instead of
     *  the shared lock-and-charge line. */
    protected boolean steerInstead(class_1309 target) {
        return false;
    }

    // It flies, so falls never hurt it.
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // --- Animation: fly — overridable per species -------------

    private final RawAnimation flyAnim;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    {
        // This runs during construction, before a subclass's fields are set. An override of
        // flyAnimationName must return a constant and read no instance state.
        String name = this.flyAnimationName();
        // null leaves flyAnim null, and the controller then stops.
        this.flyAnim = name == null ? null : RawAnimation.begin().thenLoop(name);
    }

    /** The looping fly animation, or {@code null} to play nothing. */
    protected String flyAnimationName() {
        return "animation.crimera.fly";
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "fly", 5, this::flyController));
    }

    private <E extends ChargerEntity> PlayState flyController(
            software.bernie.geckolib.animation.AnimationState<E> state) {
        return this.flyAnim == null ? PlayState.STOP : state.setAndContinue(this.flyAnim);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return world.method_8407() != class_1267.field_5801;
    }

    // --- Idle wandering -----------------------------------------------------

    private void wanderIdly() {
        // Short-circuiting means the timer only counts down once a wander target exists.
        if (this.wanderTarget == null || --this.wanderTimer <= 0
                || this.method_19538().method_1025(this.wanderTarget) < 4.0) {
            // For random values between 0 and 1, the offsets span ±6 horizontally and ±2.1
            // vertically.
            this.wanderTarget = this.method_19538().method_1031(
                    (this.field_5974.method_43058() - 0.5) * WANDER_RANGE,
                    (this.field_5974.method_43058() - 0.5) * WANDER_RANGE * 0.35,
                    (this.field_5974.method_43058() - 0.5) * WANDER_RANGE);
            this.wanderTimer = 60 + this.field_5974.method_43048(80);
        }
        class_243 toward = this.wanderTarget.method_1020(this.method_19538());
        // Too close to take a direction from, so it keeps its current velocity.
        if (toward.method_1027() < 0.001) return;
        // Velocity keeps 90% and gains 0.024 per tick; unclamped it settles near 0.024 / 0.1 =
        // 0.24.
        class_243 velocity = this.method_18798().method_1021(0.9).method_1019(toward.method_1029().method_1021(0.024));
        double speed = velocity.method_1033();
        double max = MAX_SPEED * WANDER_SPEED;
        if (speed > max) velocity = velocity.method_1021(max / speed);
        this.method_18799(velocity);
        this.method_36456((float) (class_3532.method_15349(toward.field_1350, toward.field_1352) * 57.29578) - 90.0F);
        this.field_6283 = this.method_36454();
    }
}
