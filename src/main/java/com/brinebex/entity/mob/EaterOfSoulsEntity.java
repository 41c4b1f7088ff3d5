package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * The Eater of Souls — a flying mob on the shared {@link ChargerEntity} loop, with a little
 * extra armor and its own fly animation.
 */
public class EaterOfSoulsEntity extends ChargerEntity {

    public EaterOfSoulsEntity(class_1299<? extends EaterOfSoulsEntity> type, class_1937 world) {
        super(type, world);
        // Set after the parent constructor, so it overrides the parent's value.
        this.bonusArmor = 2.0f;
    }

    @Override
    protected String flyAnimationName() {
        // Must match a clip name in the model's animation data, or no fly clip is found.
        return "animation.eater_of_souls.fly";
    }

    /** Preferred souls first, then players, then anything that isn't evil. */
    @Override
    protected void method_5959() {
        // Unlike the other mobs, the parent goals are not added first; only these three target
        // choices, ranked in this order.
        field_6185.method_6277(1, EvilTargeting.preferredSouls(this));
        field_6185.method_6277(2, EvilTargeting.players(this));
        field_6185.method_6277(3, EvilTargeting.anythingButEvil(this));
    }
}
