/*
 * A GastropodEntity variant without a shell, because hasShell returns false. Its fire override
 * launches an AstralProjectileEntity star at the target, and successful melee calls
 * AstralInfection.tryApply with 0.35F. Any damage whose source method_5526 is a class_1665 is
 * raised to at least ARROW_DAMAGE before the superclass handles it.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.projectile.AstralProjectileEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1665;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class AstralProbeEntity extends GastropodEntity {
    public static final float MAX_HEALTH = 85.0F;
    public static final float ATTACK_DAMAGE = 26.0F;
    /** Minimum damage taken from a persistent projectile hit. */
    private static final float ARROW_DAMAGE = 10_000F;

    public AstralProbeEntity(class_1299<? extends AstralProbeEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 14;
    }

    public static class_5132.class_5133 createAstralProbeAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 8.0D)
                .method_26868(class_5134.field_23717, 40.0D);
    }

    @Override
    protected boolean hasShell() {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (source.method_5526() instanceof class_1665) {
            // Math.max only raises the amount: an incoming 6 becomes 10,000, while 12,000 stays
            // 12,000. Both are far above MAX_HEALTH 85, unless the superclass lowers or rejects
            // the hit.
            return super.method_64397(world, source, Math.max(amount, ARROW_DAMAGE));
        }
        return super.method_64397(world, source, amount);
    }

    @Override
    protected void fire(class_3218 world, class_1309 target) {
        AstralProjectileEntity star = new AstralProjectileEntity(world, this, AstralProjectileEntity.KIND_ASTRAL_STAR);
        // The aim starts from the star's own spawn position, not from this mob's position, so the
        // direction is measured from where the shot begins.
        class_243 aim = target.method_33571().method_1020(star.method_19538());
        // The aim vector is passed as is, with 1.7F and 0.0F as the last two arguments.
        star.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 1.7F, 0.0F);
        world.method_8649(star);
        // The sound plays after method_8649 in the same call, once per shot.
        method_5783(class_3417.field_14545, 1.0F, 1.4F);
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        // Runs only when the superclass reports a hit; the superclass result is returned
        // unchanged.
        if (hit) AstralInfection.tryApply(target, this, field_5974, 0.35F);
        return hit;
    }

    @Override
    public void registerControllers(
            software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0; the predicate returns STOP unconditionally, so nothing plays.
        controllers.add(new software.bernie.geckolib.animation.AnimationController<>(this, "controller", 0,
                state -> software.bernie.geckolib.animation.PlayState.STOP));
    }
}
