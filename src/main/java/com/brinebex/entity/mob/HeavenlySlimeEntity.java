/*
 * A large charger subtype. The constructor sets a 1.6 scale multiplier, base health, damage, extra
 * armor and field_6194. The attribute builder registers the same HEALTH and DAMAGE constants, and
 * applyScale pins those two attributes back after the parent scales.
 */
package com.brinebex.entity.mob;

import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Heavenly Slime: an enormous, armored charger with a slow, big hit.
 */
public class HeavenlySlimeEntity extends ChargerEntity {

    public static final float HEALTH = 70.0f;
    public static final float DAMAGE = 22.0f;

    public HeavenlySlimeEntity(class_1299<? extends HeavenlySlimeEntity> type, class_1937 world) {
        super(type, world);
        this.scaleMultiplier = 1.6f;     // huge

        this.baseHealth = HEALTH;
        this.baseDamage = DAMAGE;
        this.bonusArmor = 5.0f;            // thicker
        this.field_6194 = 20;
    }

    public static class_5132.class_5133 createHeavenlySlimeAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, HEALTH)
                .method_26868(class_5134.field_23721, DAMAGE)
                .method_26868(class_5134.field_23717, 40.0D);
    }

    @Override
    protected void applyScale(float scale) {
        super.applyScale(scale);

        // Max health and attack damage are reset to the unscaled constants after the parent's
        // scaling. Scale therefore changes only what else the parent adjusts. The null checks skip
        // any attribute this entity lacks.
        class_1324 maxHp = this.method_5996(class_5134.field_23716);
        if (maxHp != null) {
            maxHp.method_6192(HEALTH);
        }

        class_1324 attackDamage = this.method_5996(class_5134.field_23721);
        if (attackDamage != null) {
            attackDamage.method_6192(DAMAGE);
        }

        // Health is refilled to the new maximum, so a rescale also heals fully: for example, 30
        // health left becomes 70.
        this.method_6033(this.method_6063());
    }

    @Override
    protected String flyAnimationName() { return "animation.slimer.fly"; } // same animation as Slimer, scaled
}
