package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.HallowProjectileEntity;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The hallowed sibling of the {@link CrimslimeEntity}, on the slime base.
 *
 * <p>Where the crimslime bites, the crystal slime <b>shoots crystal shards at its target</b> —
 * ranged harassment. It is also much tougher and hits harder than a crimslime.</p>
 */
public class CrystalSlimeEntity extends class_1621 implements GeoEntity {

    /** Ticks between crystal shots. */
    public static final int SHOT_INTERVAL = 20;

    /** Ticks until the next crystal shot — only counts down while a target is in sight. */
    private int shotTimer = SHOT_INTERVAL;

    /**
     * Stats are applied in the size hook, not in the constructor.
     */
    public CrystalSlimeEntity(class_1299<? extends CrystalSlimeEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 6; // experience dropped
    }

    /** Base mob attributes with this slime's speed, health, attack damage and armor. */
    public static class_5132.class_5133 createCrystalSlimeAttributes() {
        // Keep these four values in step with the numbers in the size hook; armor is set only here
        // and is not reapplied there.
        return class_1621.method_26828()
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23716, 55.0)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23724, 4.0);
    }

    /** Re-applies our own stats on every size change. */
    @Override
    public void method_7161(int size, boolean heal) {
        super.method_7161(size, heal);
        // Must follow the parent call so the parent's size-based values are overwritten.
        SlimeStats.reapply(this, 55.0, 0.3, 14.0, heal);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
            class_3730 spawnReason, class_1315 entityData) {
        // Always spawns at size 2, set after the parent setup so it replaces the parent's roll.
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        this.method_7161(2, true);
        return data;
    }

    /** Ranged harassment — keeps shooting crystal shards at a target it can see. */
    @Override
    public void method_5773() {
        super.method_5773();
        // Shots are only spawned on the server; on the client the tick stops here.
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        class_1309 target = this.method_5968();
        // Losing the target or its line of sight does not reset the timer, so the next shot comes
        // once the remaining ticks have run down in sight.
        if (target == null || !target.method_5805() || !this.method_6057(target)) {
            return;
        }
        // Only counts down while the target is in line of sight, so a wall between them stops the stream.
        if (--shotTimer > 0) {
            return;
        }
        // Reset before firing, so the next shot is counted from this tick.
        shotTimer = SHOT_INTERVAL;

        fireAt(world, target);
    }

    /** Launches one crystal shard toward the center of the target's bounding box. */
    private void fireAt(class_3218 world, class_1309 target) {
        HallowProjectileEntity shard = new HallowProjectileEntity(world, this, (byte) 2);
        // The aim vector runs from the shard's own start position, not from the slime, so the shot
        // heads for the target's center.
        class_243 toward = target.method_5829().method_1005()
                .method_1020(shard.method_19538());
        shard.method_7485(toward.field_1352, toward.field_1351, toward.field_1350, 1.3F, 2.0F);
        world.method_8649(shard);
        this.method_5783(class_3417.field_26979, 1.0F, 1.6F);
    }

    /** A dead slime is shrunk to size 1 before removal, so it doesn't split into smaller slimes. */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Server side only, and only when dead; the shrink must come before the parent removal
        // runs.
        if (!method_37908().field_9236 && method_29504()) {
            method_7161(1, false);
        }
        super.method_5650(reason);
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A fixed STOP keeps the model still while the controller stays registered.
        controllers.add(new AnimationController<>(this, "squish", 5, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /** Like the crimslime: players first, then anything that isn't evil. */
    @Override
    protected void method_5959() {
        super.method_5959();
        // Players take priority 1; other non-evil targets are only chosen at priority 2.
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
