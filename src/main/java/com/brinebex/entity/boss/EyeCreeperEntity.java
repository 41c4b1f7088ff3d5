/*
 * Defines an eye that circles a brain entity found by UUID, falling back to the hunted target or
 * its own position when no brain resolves. Each server-side call to method_5773 looks the brain up
 * again, advances the orbit angle, pulls the orbit point toward the target and moves a fixed share
 * of the way there. A close hit that lands applies one random effect from a fixed pool. The brain
 * UUID is saved and loaded under "Brain", and method_6078 reports the death to the resolved brain
 * through onEyeKilled.
 */
package com.brinebex.entity.boss;

import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.registry.ModEffects;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * An eye that orbits the Brain of Cthulhu, bound to its brain by UUID.
 * Touching the player deals damage and applies a random debuff.
 */
public class EyeCreeperEntity extends class_1588 implements GeoEntity {

    private static final class_6880<class_1291>[] ON_HIT_EFFECTS = makeEffectPool();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_6880<class_1291>[] makeEffectPool() {
        return new class_6880[]{class_1294.field_5911, ModEffects.ICHOR, class_1294.field_5899,
                ModEffects.BLEEDING, class_1294.field_5909, class_1294.field_5919,
                class_1294.field_5916, ModEffects.CONFUSION};
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    @Nullable
    private UUID brainUuid;
    private double orbitAngle;
    private final double orbitRadius;

    public EyeCreeperEntity(class_1299<? extends EyeCreeperEntity> type, class_1937 world) {
        super(type, world);
        method_5875(true);
        this.field_5960 = false;
        // A random fraction times 2π gives each eye its own start angle, and the radius varies by
        // up to 2 blocks above 2.5, so eyes spawned together don't stack on one track.
        this.orbitAngle = this.field_5974.method_43058() * 3.141592653589793 * 2.0;
        this.orbitRadius = 2.5 + this.field_5974.method_43058() * 2.0;
    }

    public static class_5132.class_5133 createEyeCreeperAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 8.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23717, 48.0);
    }

    public void setBrain(UUID brain) { this.brainUuid = brain; }

    @Nullable
    public UUID getBrainUuid() { return brainUuid; }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (brainUuid != null) nbt.method_25927("Brain", brainUuid);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A tag without "Brain" clears any earlier link rather than keeping it, so a loaded eye
        // orbits its target or itself.
        brainUuid = nbt.method_25928("Brain") ? nbt.method_25926("Brain") : null;
    }

    @Nullable
    private BrainOfCthulhuEntity resolveBrain() {
        // The brain resolves only in a server world; a null UUID, a missing entity or one of
        // another type all return null, and every caller falls back on that.
        if (brainUuid != null && this.method_37908() instanceof class_3218 sw) {
            return sw.method_14190(brainUuid) instanceof BrainOfCthulhuEntity b ? b : null;
        }
        return null;
    }

    private final EvilHunt hunt = new EvilHunt();

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;

        class_1309 target = hunt.target(this, 32.0);

        BrainOfCthulhuEntity brain = resolveBrain();
        // The brain takes priority as the center, then the target; with neither, the orbit circles
        // the eye's current position and drifts with it.
        class_243 center = brain != null ? brain.method_19538()
                : target != null ? target.method_19538() : this.method_19538();

        // At 0.08 radians per call a full circle takes about 79 calls; the 1.3 factor on the
        // vertical term keeps the ±1.5 bob out of step with the horizontal circle.
        orbitAngle += 0.08;
        class_243 orbit = center.method_1031(
                Math.cos(orbitAngle) * orbitRadius,
                Math.sin(orbitAngle * 1.3) * 1.5,
                Math.sin(orbitAngle) * orbitRadius);
        // Drift toward the orbit point, and bias it toward a player so the pack closes in.
        if (target != null) {
            orbit = orbit.method_35590(target.method_19538().method_1031(0.0, 1.0, 0.0), 0.25);
        }
        // The velocity is replaced by 0.15 of the remaining offset rather than added to, so an eye
        // 4 blocks off moves 0.6 and eases in without overshooting.
        class_243 step = orbit.method_1020(this.method_19538()).method_1021(0.15);
        this.method_18799(step);
        this.method_5784(class_1313.field_6308, this.method_18798());

        if (target != null) {
            double dx = target.method_23317() - this.method_23317();
            double dz = target.method_23321() - this.method_23321();
            // The factor converts the radian angle to degrees, and negating it turns the eye to
            // face the target horizontally.
            this.method_36456(-(float) (class_3532.method_15349(dx, dz) * 57.2957763671875));
            this.field_6283 = this.method_36454();

            // Contact with the player deals damage and applies a random debuff.
            if (this.method_5739(target) < 1.4
                    && target.method_64397(world, this.method_48923().method_48812(this), 3.0f)) {
                // The effect is applied only when the damage call returned true, so a rejected hit
                // gives no debuff; contact is checked on every call.
                class_6880<class_1291> effect = ON_HIT_EFFECTS[this.field_5974.method_43048(ON_HIT_EFFECTS.length)];
                target.method_6092(new class_1293(effect, 100, 0));
            }
        }
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        BrainOfCthulhuEntity brain = resolveBrain();
        // If the brain cannot be resolved at death, for example because it has unloaded, this kill
        // is never reported to it.
        if (brain != null && this.method_37908() instanceof class_3218) brain.onEyeKilled();
    }

    public boolean method_5809() { return false; }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) { return false; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller always returns STOP, so no animation plays for this entity.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
