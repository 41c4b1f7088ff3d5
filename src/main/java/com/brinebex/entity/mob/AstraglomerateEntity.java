/*
 * A hostile mob with a movement speed attribute of 0 that keeps drifting in place, turns toward
 * its target and spawns GlomerlingEntity minions. On the server, method_5773 runs once per tick:
 * it prunes the minion ids, damps motion and, while a live target exists, counts down spawnTimer
 * so that one minion spawns every SPAWN_INTERVAL ticks. Taking damage while alive also spawns one.
 * spawnIds is the shared record that caps tracked minions at MAX_SPAWN; both spawnIds and
 * spawnTimer are written to and read back from NBT.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AstraglomerateEntity extends class_1588 implements GeoEntity {
    public static final float MAX_HEALTH = 140.0F;
    public static final float ATTACK_DAMAGE = 18.0F;
    /**
     * Counted only on ticks with a live target; at 20 ticks per second, 90 ticks is 4.5 seconds.
     */
    public static final int SPAWN_INTERVAL = 90;
    /**
     * When the cap is reached, a spawn request is dropped, not queued.
     */
    public static final int MAX_SPAWN = 8;

    private int spawnTimer = SPAWN_INTERVAL;
    /**
     * Entries are removed only by forgetDeadSpawn, never when a minion dies, so the list can hold
     * stale ids until the next prune.
     */
    private final List<UUID> spawnIds = new ArrayList<>();

    public AstraglomerateEntity(class_1299<? extends AstraglomerateEntity> type, class_1937 world) {
        super(type, world);
        method_5875(true);
        field_6194 = 25;
    }

    public static class_5132.class_5133 createAstraglomerateAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 10.0D)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23717, 36.0D);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The pattern check limits the rest to a class_3218 world and supplies the typed world
        // that forgetDeadSpawn and spawnGlomerling need.
        if (!(method_37908() instanceof class_3218 world)) return;

        forgetDeadSpawn(world);
        drift();

        class_1309 target = method_5968();
        if (target == null || !target.method_5805()) return;
        faceTarget(target);

        // The decrement happens before the test, so starting from 90 the 90th tick with a target
        // reaches 0, spawns and resets. With no target the return above skips this line, so the
        // timer pauses rather than resetting.
        if (--spawnTimer <= 0) {
            spawnTimer = SPAWN_INTERVAL;
            spawnGlomerling(world);
        }
    }

    // Damps velocity and adds a slow vertical bob.
    private void drift() {
        // Each step of field_6012 advances the sine phase by 0.06 radians, so one bob cycle spans
        // about 105 steps (2π / 0.06). The 0.85 damping keeps the added ±0.012 from building up
        // speed.
        double bob = Math.sin(field_6012 * 0.06D) * 0.012D;
        method_18799(method_18798().method_1021(0.85D).method_1031(0.0D, bob, 0.0D));
    }

    private void faceTarget(class_1309 target) {
        class_243 to = target.method_19538().method_1020(method_19538());
        // The angle is turned into degrees by the 180/π factor and negated; the same yaw is then
        // written to three fields so they stay aligned.
        float yaw = -(float) (class_3532.method_15349(to.field_1352, to.field_1350) * (180.0F / (float) Math.PI));
        method_36456(yaw);
        field_6283 = yaw;
        field_6241 = yaw;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        boolean hurt = super.method_64397(world, source, amount);
        // A killing blow spawns nothing, because method_5805 is checked after damage. This path
        // ignores spawnTimer and needs no target, but still respects MAX_SPAWN.
        if (hurt && method_5805()) spawnGlomerling(world);
        return hurt;
    }

    private void spawnGlomerling(class_3218 world) {
        // Pruning before the cap check lets dead minions free their slots for this spawn.
        forgetDeadSpawn(world);
        if (spawnIds.size() >= MAX_SPAWN) return;

        GlomerlingEntity spawn = ModEntities.GLOMERLING.method_5883(world, class_3730.field_16471);
        // If method_5883 returns null, nothing spawns and no id is recorded.
        if (spawn == null) return;

        // The angle places the minion on a circle of radius 1.4, 0.4 above this mob; for example,
        // an angle of 0 gives an offset of (+1.4, +0.4, 0).
        double angle = field_5974.method_43058() * Math.PI * 2.0D;
        spawn.method_5808(method_23317() + Math.cos(angle) * 1.4D,
                method_23318() + 0.4D,
                method_23321() + Math.sin(angle) * 1.4D,
                field_5974.method_43057() * 360.0F, 0.0F);
        spawn.method_5943(world, world.method_8404(spawn.method_24515()), class_3730.field_16471, null);
        // On the damage path the target may be null, and it is passed on as is.
        spawn.method_5980(method_5968());
        spawn.method_5971();
        world.method_8649(spawn);
        // The id is added only after method_8649, so from here on it counts toward MAX_SPAWN.
        spawnIds.add(spawn.method_5667());
        method_5783(class_3417.field_15095, 1.0F, 1.7F);
    }

    // Drops ids of spawns that are gone or dead.
    private void forgetDeadSpawn(class_3218 world) {
        spawnIds.removeIf(id -> {
            class_1297 entity = world.method_14190(id);
            // An id is dropped when the lookup finds nothing, finds an entity that is not a
            // class_1308, or finds a mob whose method_5805 is false.
            return !(entity instanceof class_1308 mob) || !mob.method_5805();
        });
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        if (hit) AstralInfection.tryApply(target, this, field_5974, 0.30F);
        return hit;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Returns false unconditionally and never calls the superclass, so its handling is skipped
        // entirely.
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Each UUID is stored in its own compound under "Id", which is the layout method_5749
        // reads back.
        nbt.method_10569("SpawnTimer", spawnTimer);
        class_2499 list = new class_2499();
        for (UUID id : spawnIds) {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            list.add(entry);
        }
        nbt.method_10566("Glomerlings", list);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        spawnTimer = nbt.method_10550("SpawnTimer");
        spawnIds.clear();
        // Type 10 keeps only compound entries, and entries without an Id UUID are skipped. Loaded
        // ids that no longer resolve to living mobs are pruned on the next tick.
        class_2499 list = nbt.method_10554("Glomerlings", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            if (entry.method_25928("Id")) {
                spawnIds.add(entry.method_25926("Id"));
            }
        }
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate returns STOP unconditionally, so this controller never plays an animation.
        controllers.add(new AnimationController<>(this, "idle", 5,
                state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Spawning is refused only at the difficulty field_5801 and allowed at every other
        // difficulty.
        return world.method_8407() != class_1267.field_5801;
    }
}
