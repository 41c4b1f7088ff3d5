/*
 * Ground hazard that lasts LIFETIME ticks. Every DAMAGE_INTERVAL ticks after its first tick, it
 * deals DAMAGE and Ichor to each victim that EvilTargeting.victims finds within HAZARD_RADIUS. The
 * owner is kept only as a UUID and looked up again at each pulse. The age and the UUID are written
 * to and read from NBT, so the countdown resumes after a reload.
 */
package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.registry.ModEffects;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Small ground hazard left behind by {@link IchorBlobEntity}. Periodically damages
 * nearby targets and applies Ichor until it expires.
 */
public class IchorSplatterEntity extends class_1297 implements GeoEntity {

    /**
     * 300 ticks. The expiry check runs before the pulse, so pulses fall at ages 10 through 290, 29
     * in all.
     */
    public static final int LIFETIME = 20 * 15;

    /** Ticks between damage pulses. */
    public static final int DAMAGE_INTERVAL = 10;

    public static final float DAMAGE = 2.0F;

    public static final int ICHOR_TICKS = 20 * 6;

    private static final double HAZARD_RADIUS = 1.1D;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Nullable
    private UUID ownerUuid;

    public IchorSplatterEntity(class_1299<? extends IchorSplatterEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    public void setOwner(@Nullable class_1297 owner) {
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /**
     * Null when no UUID is stored, when the lookup finds nothing, or when the entity found is not
     * a class_1309; the Ichor effect then credits no one.
     */
    @Nullable
    private class_1309 owner(class_3218 world) {
        return ownerUuid != null && world.method_14190(ownerUuid) instanceof class_1309 living ? living : null;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_6012 >= LIFETIME) {
            this.method_31472();
            return;
        }

        // Age 0 is excluded because 0 % DAMAGE_INTERVAL is 0, which puts the first pulse at age
        // 10.
        if (this.method_37908() instanceof class_3218 world && this.field_6012 % DAMAGE_INTERVAL == 0 && this.field_6012 != 0) {
            class_1309 owner = owner(world);
            for (class_1309 victim : EvilTargeting.victims(world, this, HAZARD_RADIUS)) {
                // Damage comes from method_48831 with no owner attached; only the effect below
                // receives the owner.
                victim.method_64397(world, this.method_48923().method_48831(), DAMAGE);
                victim.method_37222(new class_1293(ModEffects.ICHOR, ICHOR_TICKS, 0), owner);
            }
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Restoring the age keeps the remaining lifetime and the pulse timing across a reload.
        this.field_6012 = nbt.method_10550("Age");
        this.ownerUuid = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", this.field_6012);
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler always returns PlayState.STOP, so this controller plays nothing.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
