package com.brinebex.entity.mob;

import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * The Corruptor — an {@link EaterOfSoulsEntity} that, on top of its usual flight,
 * spits Vile Spit at a visible target between 4 and 20 blocks away, and has its
 * own fly animation.
 */
public class CorruptorEntity extends EaterOfSoulsEntity {
    /** Ticks between volleys. */
    public static final int SPIT_COOLDOWN = 80;

    /**
     * Starts at 40, half the regular 80-tick gap, so the first volley comes sooner.
     */
    private int spitCooldown = 40;

    public CorruptorEntity(class_1299<? extends CorruptorEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        // super runs first, so the spit is added on top of the parent's tick.
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        // While counting down it returns early. At 0, the checks below run every tick until a spit
        // resets it.
        if (this.spitCooldown > 0) {
            this.spitCooldown--;
            return;
        }
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805()) return;
        double distance = this.method_5739(target);
        if (distance < 4.0 || distance > 20.0) return; // only spits at mid range
        if (!this.method_6057(target)) return;

        EvilProjectileEntity spit = new EvilProjectileEntity(ModEntities.VILE_SPIT, world, this);
        class_243 aim = target.method_33571().method_1020(spit.method_19538());
        spit.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 0.9f, 4f);
        world.method_8649(spit);
        this.method_5783(class_3417.field_14789, 1.0f, 0.6f);
        this.spitCooldown = SPIT_COOLDOWN;
    }

    @Override
    protected String flyAnimationName() {
        // This may be called while the object is still being constructed, so it returns a constant
        // and reads no fields.
        return "animation.corruptor.fly";
    }
}
