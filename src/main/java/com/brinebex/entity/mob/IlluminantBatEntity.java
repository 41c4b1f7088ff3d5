/*
 * Configures a faster, glowing ChargerEntity. The constructor sets the base fields the parent
 * reads, and the tick override adds two things after the parent's update. On the client, each tick
 * records the position into the afterimage trail. On the server, while any target is set, the
 * velocity is scaled by SPEED_MULTIPLIER.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.AfterimageTrail;
import com.brinebex.entity.HallowGlow;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Hallow charger with a glow and an afterimage trail. It moves faster while
 * it has a target.
 */
public class IlluminantBatEntity extends ChargerEntity implements HallowGlow {

    public static final double SPEED_MULTIPLIER = 1.5;
    public static final float HEALTH = 50.0f;
    public static final float DAMAGE = 20.0f;

    private final AfterimageTrail trail = new AfterimageTrail();

    public IlluminantBatEntity(class_1299<? extends IlluminantBatEntity> type, class_1937 world) {
        super(type, world);
        this.scaleMultiplier = 1.1f;
        this.baseHealth = HEALTH;
        this.baseDamage = DAMAGE;
        this.bonusArmor = 4.0f;
        this.field_6194 = 16;
    }

    /**
     * HEALTH and DAMAGE feed both these attributes and the constructor's baseHealth and
     * baseDamage, so editing a constant keeps the two in step.
     */
    public static class_5132.class_5133 createIlluminantBatAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, HEALTH)
                .method_26868(class_5134.field_23721, DAMAGE)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            this.trail.record(this.method_19538());
        } else if (this.method_5968() != null) {
            // Scales all three components, vertical included, so 0.2 becomes 0.3; this happens
            // after super, on the velocity left by the parent.
            this.method_18799(this.method_18798().method_1021(SPEED_MULTIPLIER));
        }
    }

    // -- HallowGlow ----------------------------------------------------------

    @Override
    public float hue(float partialTick) { return 0.9f; }

    @Override
    public AfterimageTrail afterimages() { return this.trail; }

    @Override
    protected String flyAnimationName() { return "animation.illuminant_bat.fly"; }
}
