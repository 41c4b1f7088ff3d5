package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1266;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Our own tuned crimslime — a deep red slime.
 *
 * <p>It builds on the vanilla slime but uses its own health, speed and attack damage, and a
 * player it has just hurt at close range may be given a short status effect.</p>
 *
 * <p>The GeckoLib animation controller is registered, but its logic is a stub — the model
 * just sits still.</p>
 */
public class CrimslimeEntity extends class_1621 implements GeoEntity {

    /**
     * Only forwards to the slime constructor; this class's stats are set by the size hook, not
     * here.
     */
    public CrimslimeEntity(class_1299<? extends CrimslimeEntity> type, class_1937 world) {
        super(type, world);
    }

    /** Spawns at size 2 or 3. */
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
            class_3730 spawnReason, class_1315 entityData) {
        // The parent spawn setup runs first, so the size set just after it replaces whatever size
        // that rolled.
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // Passing true for heal lets SlimeStats.reapply start it at full health for the new size.
        this.method_7161(2 + this.method_59922().method_43048(2), true); // 2–3
        return data;
    }

    /** Base mob attributes with this slime's speed, health and attack damage. */
    public static class_5132.class_5133 createSlimeAttributes() {
        return class_1621.method_26828()
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23721, 3.0);
    }

    /**
     * Fires on every size change. Re-applies OUR health/speed/damage on top of the parent's
     * vanilla numbers.
     */
    @Override
    public void method_7161(int size, boolean heal) {
        // Order matters: the parent sets its own size-based numbers first, and the reapply after
        // it overwrites them.
        super.method_7161(size, heal);
        SlimeStats.reapply(this, 16.0, 0.3, 3.0, heal);
    }

    /** A dead slime is shrunk to size 1 before removal, so it doesn't split into smaller slimes. */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Only on the server and only for a dead slime; a slime removed while alive keeps its
        // size.
        if (!method_37908().field_9236 && method_29504()) {
            // heal is false, so the dying body is not refilled to full health.
            method_7161(1, false);
        }
        // The shrink has to run before this call, because the size is read during removal.
        super.method_5650(reason);
    }

    /**
     * When a player it has just hurt is close by, there's a one-in-four chance per collision
     * tick to give them a short status effect.
     */
    @Override
    public void method_5694(class_1657 player) {
        super.method_5694(player);
        // All four checks must pass; the random roll comes last, so it is drawn only when the
        // player is close and was just hurt.
        if (!method_37908().field_9236 && player.field_6235 > 0 && method_5858(player) < 3.0
                && field_5974.method_43048(4) == 0) {
            // 100 ticks is five seconds at 20 ticks per second; this slime is passed as the
            // effect's source.
            player.method_37222(new class_1293(class_1294.field_5919, 100, 0), this);
        }
    }

    /** Slime API name kept; delegates to the size setter so the post-size hook runs. */
    public void setSlimeSize(int size) {
        // heal is always true here, so the slime's health is refilled for the new size.
        method_7161(size, true);
    }

    // ---- Animation (GeckoLib model). ----
    // Controller is registered now; playback logic is stubbed, so the model doesn't animate.

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Five ticks of transition; the controller below always returns STOP.
        controllers.add(new AnimationController<>(this, "squish", 5, this::squishController));
    }

    private <E extends CrimslimeEntity> PlayState squishController(AnimationState<E> state) {
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /** Attacks players first, then anything that isn't evil. */
    @Override
    protected void method_5959() {
        super.method_5959();
        // Lower numbers win: a player is chosen ahead of any other target.
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
