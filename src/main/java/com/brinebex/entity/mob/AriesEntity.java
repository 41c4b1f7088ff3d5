/*
 * A HerplingEntity subclass with its own attribute values. After each successful melee call it
 * calls AstralInfection.tryApply. It also has one GeckoLib animation controller, which holds a
 * jump animation while the entity is off the ground. createAriesAttributes starts from
 * class_1588.method_26918 and overrides five attribute values.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class AriesEntity extends HerplingEntity {
    public static final float MAX_HEALTH = 95.0F;
    public static final float ATTACK_DAMAGE = 28.0F;

    public AriesEntity(class_1299<? extends AriesEntity> type, class_1937 world) {
        super(type, world);
        // Assigned after the superclass constructor, so this value of 15 replaces any value
        // HerplingEntity sets for field_6194.
        field_6194 = 15;
    }

    public static class_5132.class_5133 createAriesAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 6.0D)
                .method_26868(class_5134.field_23719, 0.34D)
                .method_26868(class_5134.field_23717, 40.0D);
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        // tryApply runs only when the superclass call returned true, with this mob's field_5974
        // and 0.30F; the superclass result is returned unchanged.
        if (hit) AstralInfection.tryApply(target, this, field_5974, 0.30F);
        return hit;
    }

    // Jump animation holds while airborne and stops on landing.
    private static final software.bernie.geckolib.animation.RawAnimation JUMP_ANIM =
            software.bernie.geckolib.animation.RawAnimation.begin()
                    .thenPlayAndHold("animation.aries.jump");

    @Override
    public void registerControllers(
            software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
        // The controller uses a 3-tick transition. While method_24828() is true the predicate
        // returns STOP; otherwise it sets JUMP_ANIM, which plays once and then holds its last
        // frame until STOP.
        controllers.add(new software.bernie.geckolib.animation.AnimationController<>(this, "jump", 3,
                state -> method_24828()
                        ? software.bernie.geckolib.animation.PlayState.STOP
                        : state.setAndContinue(JUMP_ANIM)));
    }
}
