/*
 * Ichor blob projectile that flies on a drag-and-gravity arc and sweeps its path for collisions
 * each tick. A hit on an entity or a block hands off to splatter, which spawns an
 * IchorSplatterEntity, plays the burst particles and sound, and removes the blob. Entity hits deal
 * DAMAGE and give living targets the Ichor effect, credited to the owner when the owner is a
 * class_1309. Block hits first move the blob to an adjusted point so the splatter lands there. Hit
 * effects and splatter run only when the world is a class_3218.
 */
package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Blob of ichor: deals contact damage plus the Ichor effect to what it hits, and
 * leaves an {@link IchorSplatterEntity} where it lands.
 */
public class IchorBlobEntity extends class_1676 {

    /**
     * Dealt to any entity that is hit, living or not; only class_1309 targets also get the Ichor
     * effect.
     */
    public static final float DAMAGE = 7.0F;

    /**
     * 200 ticks of Ichor at amplifier 0.
     */
    public static final int ICHOR_TICKS = 20 * 10;

    /**
     * A blob that never hits anything is removed on the first tick that field_6012 exceeds this,
     * i.e. when it reads 201.
     */
    public static final int LIFETIME = 200;

    /**
     * Example from rest: vertical velocity goes 0, -0.05, -0.09975; with this drag the fall speed
     * levels off near 0.05 / 0.005 = 10 per tick.
     */
    private static final double DRAG = 0.995;
    private static final double GRAVITY = 0.05D;

    public IchorBlobEntity(class_1299<? extends IchorBlobEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Starts at the owner's coordinates and sets no velocity, so a blob left as built only drops
     * under GRAVITY.
     */
    public IchorBlobEntity(class_1937 world, class_1309 owner) {
        this(ModEntities.ICHOR_BLOB, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /**
     * Reports false for every source and amount, so nothing damages the blob.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Sweeps along this tick's path before moving, filtered by method_26958, so a fast blob
        // cannot step past a target.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
            // If method_31481 is true once the hit is handled, the move, trail and lifetime check
            // are skipped for this tick.
            if (this.method_31481()) {
                return;
            }
        }

        // Moves by the current velocity and only then updates it, so the first tick uses the
        // launch velocity unchanged.
        class_243 velocity = method_18798();
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351,
                this.method_23321() + velocity.field_1350);
        this.method_18799(velocity.method_1021(DRAG).method_1031(0.0D, -GRAVITY, 0.0D));

        // Trail of one particle every other tick, spawned only on a class_3218.
        if (this.method_37908() instanceof class_3218 world && this.field_6012 % 2 == 0) {
            world.method_65096(class_2398.field_20535, this.method_23317(), this.method_23318(), this.method_23321(),
                    1, 0.05D, 0.05D, 0.05D, 0.0D);
        }

        if (this.field_6012 > LIFETIME) {
            this.method_31472();
        }
    }

    /**
     * Worm segments, the hive and splatters are never hit, so a blob passes through earlier
     * puddles; a living entity must also pass isHuntable, and everything else goes to super.
     */
    @Override
    protected boolean method_26958(class_1297 entity) {
        if (entity instanceof WormSegmentEntity
                || entity instanceof PerforatorHiveEntity
                || entity instanceof IchorSplatterEntity) {
            return false;
        }
        if (entity instanceof class_1309 living && !EvilTargeting.isHuntable(living, this)) {
            return false;
        }
        return super.method_26958(entity);
    }

    @Override
    protected void method_7454(class_3966 entityHit) {
        super.method_7454(entityHit);
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }

        class_1297 target = entityHit.method_17782();
        // If the owner is missing or is not a class_1309, the damage and the effect carry no
        // living source.
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        target.method_64397(world, this.method_48923().method_48800(this, owner), DAMAGE);
        if (target instanceof class_1309 victim) {
            victim.method_37222(new class_1293(ModEffects.ICHOR, ICHOR_TICKS, 0), owner);
        }
        splatter(world);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }

        // Keep the splatter from ending up below the point just outside the struck face.
        class_243 outside = class_243.method_24953(blockHitResult.method_17777())
                .method_1019(class_243.method_24954(blockHitResult.method_17780().method_62675()).method_1021(0.55D));
        // Example: with outside.y at 65.05 and a hit at y 64.2, y becomes 64.55; a hit at y 64.9
        // is kept as is.
        this.method_5814(blockHitResult.method_17784().field_1352,
                Math.max(blockHitResult.method_17784().field_1351, outside.field_1351 - 0.5D),
                blockHitResult.method_17784().field_1350);
        splatter(world);
    }

    private void splatter(class_3218 world) {
        // method_5883 can return null; in that case only the particles and sound play, and the
        // blob is still removed.
        IchorSplatterEntity splatter = ModEntities.ICHOR_SPLATTER.method_5883(world, class_3730.field_16471);
        if (splatter != null) {
            splatter.method_5808(this.method_23317(), this.method_23318(), this.method_23321(),
                    this.field_5974.method_43057() * 360.0F, 0.0F);
            // Passing the owner on lets the splatter's Ichor pulses credit it.
            splatter.setOwner(method_24921());
            world.method_8649(splatter);
        }
        world.method_65096(class_2398.field_20535, this.method_23317(), this.method_23318() + 0.2D, this.method_23321(),
                14, 0.4D, 0.1D, 0.4D, 0.02D);
        world.method_8396(null, this.method_24515(), class_3417.field_21074, class_3419.field_15251, 0.8F, 0.7F);
        this.method_31472();
    }
}
