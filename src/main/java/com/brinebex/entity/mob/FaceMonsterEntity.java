package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A zombie-based stalker with a model we only have walk frames for, so this face monster walks
 * and that's the whole act.
 */
public class FaceMonsterEntity extends class_1642 implements GeoEntity {

    public FaceMonsterEntity(class_1299<? extends FaceMonsterEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createFaceMonsterAttributes() {
        // Both values go on top of the parent zombie attributes; all other zombie attributes keep
        // their defaults.
        return class_1642.method_26940()
                .method_26868(class_5134.field_23719, 0.31050000000000005)
                .method_26868(class_5134.field_23716, 24.0);
    }

    /** It does not burn in daylight. */
    @Override
    protected boolean method_7216() {
        return false;
    }

    /** Never a baby. */
    @Override
    public void method_7217(boolean baby) {
        // Whatever is passed in, false reaches the parent, so a baby request never takes effect.
        super.method_7217(false);
    }

    @Override
    public boolean method_6109() {
        // Always false, even if some caller tried to set a baby flag.
        return false;
    }

    // ---- Walk animation: only the walk frames exist, so this is the only clip. ----

    private static final RawAnimation WALK_ANIM = RawAnimation.begin()
            .thenLoop("animation.face_monster.walk");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Five ticks of blending when the walk loop starts or stops.
        controllers.add(new AnimationController<>(this, "walk", 5, this::walkController));
    }

    // Play the walk loop whenever it moves; otherwise stand still.
    private <E extends FaceMonsterEntity> PlayState walkController(AnimationState<E> state) {
        // Only movement decides; when it stops moving, playback stops, since there is no idle
        // clip.
        if (state.isMoving()) {
            return state.setAndContinue(WALK_ANIM);
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /** Doesn't spawn on peaceful difficulty. */
    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Spawn rules are otherwise unchanged; this check only blocks natural spawning on peaceful
        // difficulty.
        return world.method_8407() != class_1267.field_5801;
    }

    @Override
    protected void method_5959() {
        // The parent zombie goals are kept, and the two target choices are added after them.
        super.method_5959();
        // Players first, then anything that isn't evil.
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }
}
