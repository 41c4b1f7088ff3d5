package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3966;

/**
 * Lobbed projectile of the Perforator Hive: a blood ball that sets its target on
 * fire, or falling ichor that applies the Ichor effect. Falls along a ballistic
 * arc and is removed on the first entity or block it hits.
 */
public class HiveProjectileEntity extends class_1676 implements class_3856 {

    /** A shot that hits nothing is removed after this many ticks. */
    public static final int LIFETIME = 140;

    /** Damage of the blood ball. */
    public static final float GEYSER_DAMAGE = 9.0F;

    /** Damage of the falling ichor. */
    public static final float ICHOR_DAMAGE = 8.0F;

    /** Seconds a blood ball sets its target on fire. */
    public static final int BURN_SECONDS = 5;

    /** Duration of the Ichor effect applied by falling ichor. */
    public static final int ICHOR_TICKS = 20 * 10;

    /** Per-tick velocity multiplier and downward acceleration. */
    private static final double DRAG = 0.99;
    private static final double GRAVITY = 0.035;

    public HiveProjectileEntity(class_1299<? extends HiveProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public HiveProjectileEntity(class_1299<? extends HiveProjectileEntity> type, class_1937 world, class_1309 owner) {
        this(type, world);
        method_7432(owner);
        // Starts 0.2 blocks below the owner's eye height, at the owner's horizontal position.
        method_5814(owner.method_23317(), owner.method_23320() - 0.2D, owner.method_23321());
    }

    private boolean isIchor() {
        // Blood ball and falling ichor share this class and differ only by registered entity type.
        // Nothing else is stored or synced to tell them apart.
        return method_5864() == ModEntities.FALLING_ICHOR;
    }

    @Override
    public class_1799 method_7495() {
        // Item drawn as the sprite, chosen by the same type test as damage and effect.
        return new class_1799(isIchor() ? ModItems.ICHOR : ModItems.BLOOD_BALL_SPRITE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** Cannot be damaged. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Swept collision along this tick's path before moving.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
        }

        // The move uses the velocity from before this tick's drag and gravity, and the new
        // velocity applies next tick. Example: a vertical speed of 0.5 becomes 0.5 × 0.99 − 0.035
        // = 0.46.
        class_243 velocity = method_18798();
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351,
                this.method_23321() + velocity.field_1350);
        this.method_18799(velocity.method_1021(DRAG).method_1031(0.0D, -GRAVITY, 0.0D));

        // Strictly greater, so a shot that hits nothing lasts through tick 140 and goes on tick
        // 141.
        if (this.field_6012 > LIFETIME) {
            this.method_31472();
        }
    }

    /** Worm segments and the hive itself are never hit; only huntable targets are. */
    @Override
    protected boolean method_26958(class_1297 entity) {
        if (entity instanceof WormSegmentEntity || entity instanceof PerforatorHiveEntity) {
            return false;
        }
        // Non-living entities skip this check and fall through to the default rule.
        if (entity instanceof class_1309 living && !EvilTargeting.isHuntable(living, this)) {
            return false;
        }
        return super.method_26958(entity);
    }

    @Override
    protected void method_7454(class_3966 entityHit) {
        super.method_7454(entityHit);
        // Damage and effects are applied only on the server. A client copy only runs the parent
        // handler.
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        class_1297 target = entityHit.method_17782();
        // Null when the owner is not a living entity, so the damage then carries no attacker.
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        target.method_64397(world, this.method_48923().method_48800(this, owner), isIchor() ? ICHOR_DAMAGE : GEYSER_DAMAGE);
        if (isIchor()) {
            if (target instanceof class_1309 victim) {
                victim.method_37222(new class_1293(ModEffects.ICHOR, ICHOR_TICKS, 0), owner);
            }
        } else {
            // Fire is set on any entity hit, while Ichor needs a living target.
            target.method_5639(BURN_SECONDS);
        }
        method_31472();
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Entity hits are removed in the entity handler. This covers block hits, and only on the
        // server.
        if (hitResult.method_17783() == class_239.class_240.field_1332 && !this.method_37908().field_9236) {
            method_31472();
        }
    }
}
