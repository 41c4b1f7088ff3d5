/*
 * Shared by the ichor and vile entity types, which differ only in sprite, damage and the status
 * effect they apply. All three are chosen by comparing method_5864 with
 * ModEntities.ICHOR_PROJECTILE. method_5773 tests for a hit along the velocity, moves, then
 * applies drag and a fall. method_26958 filters what may be struck, and method_7454 applies damage
 * and effect.
 */
package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
 * The common shot of the evil slimes: ichor or vile spit, chosen by entity type.
 * Ballistic with a light gravity; the sprite follows the kind.
 */
public class EvilProjectileEntity extends class_1676 implements class_3856 {
    public static final int LIFETIME = 100;
    public static final float ICHOR_DAMAGE = 3f;
    public static final float VILE_DAMAGE = 4f;
    public static final int ICHOR_TICKS = 200;
    public static final int WEAKENED_TICKS = 600;

    public EvilProjectileEntity(class_1299<? extends EvilProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public EvilProjectileEntity(class_1299<? extends EvilProjectileEntity> type, class_1937 world, class_1309 owner) {
        this(type, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.2, owner.method_23321());
    }

    /**
     * Any type other than ICHOR_PROJECTILE counts as vile, so the vile sprite, damage and effect
     * are the fallback.
     */
    private boolean isIchor() {
        return method_5864() == ModEntities.ICHOR_PROJECTILE;
    }

    @Override
    public class_1799 method_7495() {
        return new class_1799(isIchor() ? ModItems.ICHOR : ModItems.VILE_SPIT_SPRITE);
    }

    /**
     * Registers no tracked data: the kind comes from the entity type, so nothing needs syncing or
     * saving.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_239 result = class_1675.method_49997(this, this::method_26958);
        if (result.method_17783() != class_239.class_240.field_1333) method_7488(result);
        // Read once: the move uses this value and the drag below starts from it too, so (0.4, 0,
        // 0) becomes (0.396, -0.02, 0) for the next call.
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // A touch of gravity: the slimes lob rather than snipe.
        method_18799(v.method_1021(0.99).method_1031(0, -0.02, 0));
        if (field_6012 > LIFETIME) method_31472();
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Worm segments are never struck. Non-living entities skip the hunt check and fall through
        // to the superclass rule.
        if (entity instanceof WormSegmentEntity) return false;
        // Only creatures the evils hunt can be struck.
        if (entity instanceof class_1309 living && !EvilTargeting.isHuntable(living, this)) return false;
        return super.method_26958(entity);
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);
        if (!(method_37908() instanceof class_3218 world)) return;
        class_1297 entity = result.method_17782();
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        float damage = isIchor() ? ICHOR_DAMAGE : VILE_DAMAGE;
        entity.method_64397(world, method_48923().method_48800(this, owner), damage);
        // Any entity hit takes damage, but only living ones get the effect. Ichor adds
        // ModEffects.ICHOR for 200 and vile adds class_1294.field_5911 for 600, both at amplifier
        // 0 and crediting the owner, which may be null.
        if (entity instanceof class_1309 victim) {
            if (isIchor()) {
                victim.method_37222(new class_1293(ModEffects.ICHOR, ICHOR_TICKS, 0), owner);
            } else {
                victim.method_37222(new class_1293(class_1294.field_5911, WEAKENED_TICKS, 0), owner);
            }
        }
        method_31472();
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);
        // Entity hits are already discarded in method_7454; this also discards on a field_1332
        // result, on the server only.
        if (result.method_17783() == class_239.class_240.field_1332 && !method_37908().field_9236) method_31472();
    }
}
