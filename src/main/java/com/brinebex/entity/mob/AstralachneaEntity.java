/*
 * A class_1628 subclass that moves straight through blocks toward a live target it cannot see. On
 * the server, each tick of method_5773 takes one of two paths. If there is no live target, or
 * method_6057 reports line of sight, it calls stopPhasing. Otherwise startPhasing moves the mob
 * one PHASE_SPEED step toward the centre of the target's box. The phasing flag, field_5960 and
 * method_5875 always switch together, are reset on NBT load, and isPhasing also keeps the walk
 * animation running.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1628;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;

public class AstralachneaEntity extends class_1628 implements GeoEntity {
    public static final float MAX_HEALTH = 110.0F;
    public static final float ATTACK_DAMAGE = 28.0F;
    /**
     * Distance per phasing tick, separate from the speed attribute: 0.11 per tick is 2.2 blocks
     * per second at 20 ticks per second.
     */
    public static final double PHASE_SPEED = 0.11D;

    /**
     * Only startPhasing sets this flag. Since it is never written to NBT, method_5749 clears it on
     * load.
     */
    private boolean phasing;

    public AstralachneaEntity(class_1299<? extends AstralachneaEntity> type, class_1937 world) {
        super(type, world);
        field_6194 = 18;
    }

    public static class_5132.class_5133 createAstralachneaAttributes() {
        return class_1628.method_26923()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 7.0D)
                .method_26868(class_5134.field_23719, 0.34D);
    }

    public boolean isPhasing() {
        return phasing;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(method_37908() instanceof class_3218 world)) return;

        class_1309 target = method_5968();
        if (target == null || !target.method_5805()) {
            stopPhasing();
            return;
        }

        // Once the target is visible, phasing ends and this tick's movement is left to the
        // superclass.
        if (method_6057(target)) {
            stopPhasing();
            return;
        }

        // startPhasing runs on every tick the target stays hidden, so the mob moves one
        // PHASE_SPEED step per tick.
        startPhasing(target);
    }

    // Moves straight through blocks toward a target it cannot see.
    private void startPhasing(class_1309 target) {
        phasing = true;
        field_5960 = true;
        method_5875(true);
        // The flags and the method_5942() call are applied before the distance check, so they hold
        // even when the mob is already at the target's centre.
        method_5942().method_6340();

        class_243 toTarget = target.method_5829().method_1005().method_1020(method_19538());
        // An offset under the 1.0E-4 threshold returns before a step is built, so a near-zero
        // vector is never scaled.
        if (toTarget.method_1027() < 1.0E-4D) return;

        class_243 step = toTarget.method_1029().method_1021(PHASE_SPEED);
        method_30634(method_23317() + step.field_1352, method_23318() + step.field_1351, method_23321() + step.field_1350);
        // Velocity is zeroed after the direct position change so that leftover motion does not add
        // to the fixed step.
        method_18799(class_243.field_1353);
        field_6007 = true;
    }

    private void stopPhasing() {
        // The early return makes the reset and step-up run once per phasing spell, not on every
        // tick with line of sight.
        if (!phasing) return;
        phasing = false;
        field_5960 = false;
        method_5875(false);

        // Step up one block if stuck inside a solid block.
        class_2338 pos = method_24515();
        // Only the block at method_24515() is checked, and the lift is exactly 1.0, once. If the
        // block above is also solid, the mob stays inside it.
        if (!method_37908().method_8320(pos).method_26220(method_37908(), pos).method_1110()) {
            method_5814(method_23317(), method_23318() + 1.0D, method_23321());
        }
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        if (hit) AstralInfection.tryApply(target, this, field_5974, 0.40F);
        return hit;
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Unlike stopPhasing, no step-up is done here; the three flags are just cleared so a
        // reloaded mob starts out not phasing.
        phasing = false;
        field_5960 = false;
        method_5875(false);
    }

    private static final software.bernie.geckolib.animation.RawAnimation WALK_ANIM =
            software.bernie.geckolib.animation.RawAnimation.begin()
                    .thenLoop("animation.astralachnea.walk");

    private final software.bernie.geckolib.animatable.instance.AnimatableInstanceCache geoCache =
            software.bernie.geckolib.util.GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(
            software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new software.bernie.geckolib.animation.AnimationController<>(this, "walk", 5,
                this::walkController));
    }

    private <E extends AstralachneaEntity> software.bernie.geckolib.animation.PlayState walkController(
            software.bernie.geckolib.animation.AnimationState<E> state) {
        // isPhasing() keeps the walk loop playing on phasing ticks as well, even though
        // startPhasing sets velocity to zero on those ticks.
        if (state.isMoving() || isPhasing()) {
            return state.setAndContinue(WALK_ANIM);
        }

        return software.bernie.geckolib.animation.PlayState.STOP;
    }

    @Override
    public software.bernie.geckolib.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Spawning is refused only at the difficulty field_5801.
        return world.method_8407() != class_1267.field_5801;
    }

    @Override
    protected void method_5959() {
        // The parent goals stay, and the two EvilTargeting goals are added at priorities 1 and 2.
        super.method_5959();
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
