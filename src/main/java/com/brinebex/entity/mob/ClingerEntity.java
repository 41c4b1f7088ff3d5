/*
 * Floating, block-passing mob tied to an anchor block, which is kept in synced tracked data, found
 * on spawn or on the first server tick and saved to NBT. Each server tick sets its velocity in one
 * of three ways: it closes in and bites a target near the anchor, holds near the leash edge and
 * spits at a target too far away, or bobs over the anchor when it has no target. A hard clamp then
 * keeps it within LEASH_RANGE of the anchor. One damage type is ignored unless the source carries
 * an exempting tag, and falls never hurt it.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Clinger — a floating, no-clip mob anchored to a nearby solid block and
 * leashed to it. It snaps at targets within its leash and, when they are out of
 * reach, drifts to the edge of its leash toward them and spits vile spit.
 */
public class ClingerEntity extends class_1588 implements GeoEntity {
    private static final RawAnimation IDLE_ANIM =
            RawAnimation.begin().thenLoop("animation.clinger.idle");

    /**
     * Synced anchor position; it defaults to the origin block, which ensureAnchored treats as not
     * yet anchored.
     */
    private static final class_2940<class_2338> ANCHOR =
            class_2945.method_12791(ClingerEntity.class, class_2943.field_13324);

    /** Leash radius around the anchor. */
    public static final double LEASH_RANGE = 10.0;
    /** How far around it searches for a solid block to anchor to. */
    public static final int ANCHOR_SEARCH = 8;
    /**
     * Search order for findAnchorSurface, up first per its comment; at equal distance, earlier
     * directions win.
     */
    private static final class_2350[] ANCHOR_ORDER = {
            class_2350.field_11036, class_2350.field_11043, class_2350.field_11035,
            class_2350.field_11034, class_2350.field_11039, class_2350.field_11033
    };

    /** Ticks between vile-spit lobs. */
    public static final int SPIT_COOLDOWN = 50;
    /**
     * Starts at 20 rather than SPIT_COOLDOWN, so the first spit can come after 20 server ticks.
     */
    private int spitCooldown = 20;
    private int attackCooldown;

    public ClingerEntity(class_1299<? extends ClingerEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        // Set again on every server tick, so the value holds even if something else clears it.
        this.field_5960 = true;
        this.field_6194 = 8;
    }

    public static class_5132.class_5133 createClingerAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 34.0)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    public class_2338 getAnchor() {
        return this.field_6011.method_12789(ANCHOR);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(ANCHOR, class_2338.field_10980);
    }

    @Override
    public @Nullable class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                           class_3730 spawnReason, @Nullable class_1315 entityData) {
        // Set before the parent spawn call so the anchor exists before the first tick.
        this.field_6011.method_12778(ANCHOR, this.findAnchorSurface());
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    @Override
    protected void method_5959() {
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        // Runs before the parent tick so an unanchored clinger gets a real anchor before this
        // tick's movement uses it; it does nothing on the client.
        this.ensureAnchored();
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        this.field_5960 = true; // keeps passing through blocks
        if (this.attackCooldown > 0) this.attackCooldown--;
        if (this.spitCooldown > 0) this.spitCooldown--;
        class_243 anchorCenter = class_243.method_24953(this.getAnchor());

        class_1309 target = this.method_5968();
        if (target != null && target.method_5805()) {
            // Measured from the anchor, not from the clinger, with a one-block margin: a target
            // 10.5 blocks from the anchor still counts as reachable.
            boolean reachable = target.method_19538().method_1022(anchorCenter) < LEASH_RANGE + 1.0;
            if (reachable) {
                // Within its leash: close in and snap at it.
                class_243 steer = target.method_5829().method_1005().method_1020(this.method_19538())
                        .method_1029().method_1021(0.075);
                // Keeps 84% of the old velocity and adds a 0.075 step toward the centre of the
                // target's box, so speed builds up smoothly instead of snapping.
                this.method_18799(this.method_18798().method_1021(0.84).method_1019(steer));
                // Bites only once the 18-tick attack cooldown has run out and the distance value
                // is below 3.2.
                if (this.attackCooldown <= 0 && this.method_5858(target) < 3.2) {
                    this.method_6121(world, target);
                    this.attackCooldown = 18;
                }
            } else {
                // Out of reach: drift to the leash edge toward it and spit.
                class_243 pull = anchorCenter.method_1019(target.method_19538().method_1020(anchorCenter).method_1029().method_1021(8.0));
                // Damps velocity to 80% and adds 3% of the gap to that point, so it eases toward
                // the leash edge.
                this.method_18799(this.method_18798().method_1021(0.8)
                        .method_1019(pull.method_1020(this.method_19538()).method_1021(0.03)));
                // Spits only when the cooldown is zero and the target is within 28 blocks, and
                // then resets the cooldown to SPIT_COOLDOWN.
                if (this.spitCooldown <= 0 && this.method_5739(target) < 28.0) {
                    EvilProjectileEntity spit = new EvilProjectileEntity(ModEntities.VILE_SPIT, world, this);
                    class_243 aim = target.method_33571().method_1020(spit.method_19538());
                    // Aims from the spit's own position to the target's eye position, at speed 0.9
                    // with 5 of spread.
                    spit.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 0.9f, 5f);
                    world.method_8649(spit);
                    this.method_5783(class_3417.field_14789, 1.0f, 0.5f);
                    this.spitCooldown = SPIT_COOLDOWN;
                }
            }
            this.method_5951(target, 30.0f, 30.0f);
        } else {
            // Idle bob around its anchor.
            class_243 home = anchorCenter.method_1031(0, 0.4 + Math.sin(this.field_6012 * 0.08) * 0.35, 0);
            this.method_18799(this.method_18798().method_1021(0.8)
                    .method_1019(home.method_1020(this.method_19538()).method_1021(0.04)));
        }

        // Hard leash — it never strays further than this from its anchor.
        class_243 offset = this.method_19538().method_1020(anchorCenter);
        // Runs after every steering branch. With an offset of 12 it moves the clinger back to 10
        // in the same direction and keeps only 20% of its velocity.
        if (offset.method_1033() > LEASH_RANGE) {
            class_243 clamped = anchorCenter.method_1019(offset.method_1029().method_1021(LEASH_RANGE));
            this.method_5814(clamped.field_1352, clamped.field_1351, clamped.field_1350);
            this.method_18799(this.method_18798().method_1021(0.2));
        }
    }

    /** Ignores one damage type unless the source also carries the exempting tag. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Returning false ignores the hit only when the source has that type and lacks the tag;
        // every other hit goes to the parent.
        if (source.method_49708(class_8111.field_42340)
                && !source.method_48789(class_8103.field_42242)) {
            return false;
        }
        return super.method_64397(world, source, amount);
    }

    /** It floats, so falls never hurt it. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stored as a packed long and read back with the matching unpack call in method_5749.
        nbt.method_10544("Anchor", this.getAnchor().method_10063());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // When the key is missing the anchor keeps its origin default, and ensureAnchored searches
        // again on the next tick.
        if (nbt.method_10545("Anchor")) {
            this.field_6011.method_12778(ANCHOR, class_2338.method_10092(nbt.method_10537("Anchor")));
        }
    }

    // --- Animation: idle ---------------------

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "idle", 5, this::idleController));
    }

    private <E extends ClingerEntity> PlayState idleController(
            software.bernie.geckolib.animation.AnimationState<E> state) {
        // Loops the idle animation in every state, even while attacking.
        return state.setAndContinue(IDLE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return world.method_8407() != class_1267.field_5801;
    }

    // --- Anchor search ------------------------------------------------------

    private void ensureAnchored() {
        if (this.method_37908().field_9236) return;
        // Any stored anchor equal to the origin counts as unset and starts a new search.
        if (class_2338.field_10980.equals(this.field_6011.method_12789(ANCHOR))) {
            this.field_6011.method_12778(ANCHOR, this.findAnchorSurface());
        }
    }

    /** The nearest solid block, searching outward with up checked first; failing that, its own position. */
    private class_2338 findAnchorSurface() {
        class_1937 world = this.method_37908();
        class_2338 origin = this.method_24515();
        // Checks only the six straight lines out to 8 blocks, 48 candidates, not a full cube, so
        // diagonal blocks are never found.
        for (int distance = 1; distance <= ANCHOR_SEARCH; distance++) {
            for (class_2350 direction : ANCHOR_ORDER) {
                class_2338 candidate = origin.method_10079(direction, distance);
                if (world.method_8320(candidate).method_26212(world, candidate)) {
                    return candidate;
                }
            }
        }
        // Falls back to its own block position, which is not checked for solidity but still stops
        // repeated searches unless that position is the origin.
        return origin;
    }
}
