/*
 * Bolt that each tick sweeps its path for a hit, moves by its velocity, then applies DRAG and
 * GRAVITY, and is removed after LIFETIME ticks. An entity that passes isHuntable takes DAMAGE,
 * credited to the owner when the owner is a class_1309, and the bolt is then removed. A field_1332
 * hit where field_9236 is false also removes it.
 */
package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3966;

/**
 * Dark bolt that damages the first huntable entity it hits and is removed on
 * hitting a block.
 */
public class ShadeEntity extends class_1676 {

    public static final float DAMAGE = 6.0F;

    public static final int LIFETIME = 120;

    private static final double DRAG = 0.99;
    private static final double GRAVITY = 0.04D;

    public ShadeEntity(class_1299<? extends ShadeEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Sets the owner but leaves position and velocity to be set after construction.
     */
    public ShadeEntity(class_1937 world, class_1297 owner) {
        this(ModEntities.SHADE, world);
        method_7432(owner);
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
            // Unlike IchorBlobEntity there is no early return, so a bolt removed by this hit still
            // runs the move and the lifetime check this tick.
            this.method_7488(hit);
        }
        class_243 velocity = method_18798();
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351,
                this.method_23321() + velocity.field_1350);
        // Example: launched level at 1.0, it moves 1.0, then its velocity becomes (0.99, -0.04),
        // then (0.9801, -0.0796).
        this.method_18799(velocity.method_1021(DRAG).method_1031(0.0D, -GRAVITY, 0.0D));
        // Removal comes when field_6012 first exceeds 120, i.e. at 121.
        if (this.field_6012 > LIFETIME) {
            this.method_31472();
        }
    }

    /** Only huntable living targets can be hit -- see {@link EvilTargeting#isHuntable}. */
    @Override
    protected boolean method_26958(class_1297 entity) {
        // Worm segments and the hive are not excluded here; non-living entities fall through to
        // super.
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
        // Without a living owner, the damage source carries null as its owner.
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        entityHit.method_17782().method_64397(world, this.method_48923().method_48800(this, owner), DAMAGE);
        this.method_31472();
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (hitResult.method_17783() == class_239.class_240.field_1332 && !this.method_37908().field_9236) {
            this.method_31472();
        }
    }
}
