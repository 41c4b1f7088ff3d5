package com.brinebex.entity.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Floaty Gross — what the Crimson makes of the floating mobs: a gravity-free drifter on the
 * shared {@link ChargerEntity} loop, tougher than a Crimera, with its own float animation.
 */
public class FloatyGrossEntity extends ChargerEntity {

    /**
     * HEALTH and DAMAGE feed both the constructor's base fields and createFloatyGrossAttributes,
     * so the rolled size scales these values rather than the charger defaults.
     */
    public static final float HEALTH = 30.0F;
    public static final float DAMAGE = 7.0F;

    public FloatyGrossEntity(class_1299<? extends FloatyGrossEntity> type, class_1937 world) {
        super(type, world);
        this.baseHealth = HEALTH;
        this.baseDamage = DAMAGE;
        this.field_6194 = 8;
    }

    public static class_5132.class_5133 createFloatyGrossAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, HEALTH)
                .method_26868(class_5134.field_23721, DAMAGE)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected String flyAnimationName() {
        // Must match a clip name in floaty_gross's animation data.
        return "animation.floaty_gross.float";
    }
}
