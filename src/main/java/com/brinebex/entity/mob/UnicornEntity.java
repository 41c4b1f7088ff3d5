package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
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

/** Hostile unicorn: never tamed, ridden or bred. It hunts players and anything that isn't
 *  evil, charging in a straight line to gore its target ({@code approach → charge → gore or
 *  time out → cooldown}), then closes in at approach speed before the next charge. */
public class UnicornEntity extends class_1498 implements GeoEntity {

    /** Synced charging flag, read by the animation controller. */
    private static final class_2940<Boolean> CHARGING =
            class_2945.method_12791(UnicornEntity.class, class_2943.field_13323);

    /** Horizontal speed during a charge. */
    public static final double CHARGE_SPEED = 0.85;
    /** Maximum charge duration (ticks). A charge that neither gores nor hits a wall ends
     *  when this runs out. */
    public static final int CHARGE_TICKS = 30;
    /** Rest after a charge ends (ticks, ~2s). */
    public static final int CHARGE_COOLDOWN = 45;
    /** Navigation speed while closing in during the cooldown. */
    public static final double APPROACH_SPEED = 1.4;
    /** Distance at which a charge gores the target. */
    public static final double GORE_REACH = 2.2;
    /**
     * chargeTicks > 0 means a charge is under way. chargeCooldown > 0 forces approach mode and is
     * checked first.
     */
    private int chargeTicks;
    private int chargeCooldown;
    private class_243 chargeDirection = class_243.field_1353;

    /** Horn impact damage. */
    public static final double GORE_DAMAGE = 30.0;

    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.unicorn.walk");
    private static final RawAnimation CHARGE_ANIM = RawAnimation.begin().thenLoop("animation.unicorn.charge");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public UnicornEntity(class_1299<? extends UnicornEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 18;
    }

    public static class_5132.class_5133 createUnicornAttributes() {
        // Health 90 and attack 30 are set here. A charge hit goes through the normal attack, so
        // this attack value is what the gore deals.
        return class_1498.method_26899()
                .method_26868(class_5134.field_23716, 90.0)
                .method_26868(class_5134.field_23719, 0.55)
                .method_26868(class_5134.field_23721, GORE_DAMAGE)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(CHARGING, false);
    }

    /** True while the unicorn is charging — read by the animation controller. */
    public boolean isCharging() { return field_6011.method_12789(CHARGING); }

    @Override
    protected void method_5959() {
        super.method_5959();
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // No interaction ever: not riding, not taming, not feeding.
        return class_1269.field_5811;
    }

    /** Never breeds. */
    public boolean method_6474(class_1429 other) {
        return false;
    }

    /** May despawn unless it has been made persistent. */
    public boolean method_5974(double distanceSquared) { return !method_5947(); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;

        class_1309 target = this.method_5968();
        // Losing the target cancels a charge, but chargeCooldown is neither reset nor counted down
        // while there is no target.
        if (target == null || !target.method_5805()) {
            field_6011.method_12778(CHARGING, false);
            chargeTicks = 0;
            return;
        }

        // While cooling down, the unicorn paths toward the target and never charges. This lasts 45
        // ticks after every charge.
        if (chargeCooldown > 0) {
            chargeCooldown--;
            field_6011.method_12778(CHARGING, false);
            // Close the distance at approach speed while cooling down.
            this.method_5942().method_6335(target, APPROACH_SPEED);
            return;
        }

        // A new charge starts only when no charge is running and the cooldown is over.
        if (chargeTicks <= 0) {
            // Launch: the charge direction is fixed at this moment.
            chargeTicks = CHARGE_TICKS;
            class_243 aim = target.method_19538().method_1020(this.method_19538());
            // The aim is flattened to horizontal and unit length before use. Example: an offset of
            // (3, 5, 4) becomes (0.6, 0, 0.8).
            chargeDirection = new class_243(aim.field_1352, 0, aim.field_1350).method_1029();
            field_6011.method_12778(CHARGING, true);
            this.method_5942().method_6340(); // stop pathing; motion is set each tick below
        }
        // The decrement comes right after launch, so a charge moves for at most 30 ticks.
        chargeTicks--;

        // Charge: a full-speed straight line along the launch direction.
        class_243 velocity = this.method_18798();
        // Vertical velocity is kept, so gravity still acts during the straight horizontal run.
        this.method_18800(chargeDirection.field_1352 * CHARGE_SPEED, velocity.field_1351,
                chargeDirection.field_1350 * CHARGE_SPEED);
        // The yaw follows the locked direction, not the target. Example: a direction of +z gives
        // atan2(1, 0) = 90°, minus 90, which is yaw 0.
        this.method_36456((float) (class_3532.method_15349(chargeDirection.field_1350,
                chargeDirection.field_1352) * 57.2957763671875) - 90.0f);
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();

        // Reach is tested before the timeout, so a target within 2.2 blocks on the last charge
        // tick still gets gored.
        if (this.method_5739(target) < GORE_REACH) {
            this.method_6121(world, target);
            endCharge();
        } else if (chargeTicks <= 0 || this.field_5976) {
            // Timed out or ran into a wall.
            endCharge();
        }
    }

    /** Ends the charge, starts the cooldown and cuts horizontal speed sharply. */
    private void endCharge() {
        chargeTicks = 0;
        chargeCooldown = CHARGE_COOLDOWN;
        field_6011.method_12778(CHARGING, false);
        // Horizontal speed keeps only 20%, so a full 0.85 charge drops to 0.17 while vertical
        // motion is untouched.
        this.method_18799(this.method_18798().method_18805(0.2, 1, 0.2));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Switches between walk and charge loops with a 5-tick blend.
        controllers.add(new AnimationController<>(this, "move", 5, this::moveController));
    }

    private <E extends UnicornEntity> PlayState moveController(
            AnimationState<E> state) {
        if (isCharging()) return state.setAndContinue(CHARGE_ANIM);
        return state.isMoving() ? state.setAndContinue(WALK_ANIM) : PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    public Object method_47827() { return super.method_27077(); }

    public class_1924 method_48926() { return super.method_37908(); }
}
