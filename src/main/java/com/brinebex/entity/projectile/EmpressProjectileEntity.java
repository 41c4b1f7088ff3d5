/*
 * Runs the Empress's boss projectiles. The owner constructor fills in the tracked kind, enraged
 * and telegraph values. aim then stores a launch velocity, which most kinds take at once but a
 * lance takes only when its countdown ends. Each method_5773 call steers young bolts, tests for a
 * hit along the velocity before moving, bends rainbows downward until they burst, and leaves
 * particles. method_5652 and method_5749 save the countdown, damage and launch velocity, so a
 * waiting lance resumes after a load.
 */
package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * One of several projectiles the Empress throws, selected by {@link #getKind()}:
 * <ul>
 *   <li>{@link #KIND_BOLT} — homing bolt, homes for {@link #HOMING_TICKS} then coasts</li>
 *   <li>{@link #KIND_LANCE} — waits in place for {@link #TELEGRAPH_TICKS}, then fires</li>
 *   <li>{@link #KIND_RAINBOW} — arcing lob that bursts after {@link #RAINBOW_ARC_TICKS}, hurting everything nearby</li>
 * </ul>
 */
public class EmpressProjectileEntity extends class_1676 {
    /**
     * Kind values are stored as a byte; any value other than LANCE or RAINBOW flies like a bolt in
     * the tick logic but never homes, since homing requires exactly KIND_BOLT.
     */
    public static final byte KIND_BOLT = 0;
    public static final byte KIND_LANCE = 1;
    public static final byte KIND_RAINBOW = 2;

    /**
     * Synced values registered against this class, with defaults set in method_5693. An entity
     * built by the two-argument constructor starts as a bolt that is neither telegraphing nor
     * enraged, until the owner constructor or method_5749 sets them.
     */
    private static final class_2940<Byte> KIND = class_2945.method_12791(EmpressProjectileEntity.class, class_2943.field_13319);
    private static final class_2940<Boolean> TELEGRAPHING = class_2945.method_12791(EmpressProjectileEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> ENRAGED = class_2945.method_12791(EmpressProjectileEntity.class, class_2943.field_13323);

    /** Bolts home only while young — after this they commit to their trajectory. */
    public static final int HOMING_TICKS = 16;
    /** How long a lance is inert before it fires. */
    public static final int TELEGRAPH_TICKS = 20;
    /**
     * Checked against field_6012 at the end of method_5773. A telegraphing lance returns before
     * reaching that check, and a rainbow normally bursts once field_6012 passes 55, well before
     * 140.
     */
    public static final int LIFETIME = 140;
    public static final int RAINBOW_ARC_TICKS = 55;

    /**
     * Used only when the owner constructor is bypassed; that constructor and method_5749 overwrite
     * it. Direct hits and rainbow bursts both apply it unchanged.
     */
    private float damage = 8f;
    private int telegraph;
    /**
     * Kept by aim so a lance can fire it later, and saved so a reloaded lance still knows its
     * direction.
     */
    private class_243 launchVelocity = class_243.field_1353;

    public EmpressProjectileEntity(class_1299<? extends EmpressProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Places the shot at the owner's x and z and at owner.method_23323(0.6) height. The enraged
     * flag is copied only from an EmpressOfLightEntity owner. No velocity is set here, so aim has
     * to come after this, and it must come after because aim reads the kind.
     */
    public EmpressProjectileEntity(class_1937 world, class_1309 owner, byte kind, float damage) {
        this(ModEntities.EMPRESS_PROJECTILE, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23323(0.6), owner.method_23321());
        field_6011.method_12778(KIND, kind);
        this.damage = damage;
        if (owner instanceof EmpressOfLightEntity empress) field_6011.method_12778(ENRAGED, empress.isEnraged());
        if (kind == KIND_LANCE) {
            telegraph = TELEGRAPH_TICKS;
            field_6011.method_12778(TELEGRAPHING, true);
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(KIND, KIND_BOLT);
        builder.method_56912(TELEGRAPHING, false);
        builder.method_56912(ENRAGED, false);
    }

    public byte getKind() { return field_6011.method_12789(KIND); }
    public boolean isEnraged() { return field_6011.method_12789(ENRAGED); }
    public boolean isTelegraphing() { return field_6011.method_12789(TELEGRAPHING); }

    /**
     * Only the direction's heading matters: aim((0, 3, 4), 2) normalises to (0, 0.6, 0.8) and
     * stores (0, 1.2, 1.6). A lance keeps field_1353 as its velocity until its telegraph ends.
     */
    public void aim(class_243 direction, double speed) {
        launchVelocity = direction.method_1029().method_1021(speed);
        method_18799(getKind() == KIND_LANCE ? class_243.field_1353 : launchVelocity);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false; // shrug off stray hits
    }

    private final EvilHunt hunt = new EvilHunt();

    @Override
    public void method_5773() {
        super.method_5773();
        // While a lance counts down it tests no hits, does not move and skips the lifetime check.
        // With telegraph 20, the twentieth call reaches zero, clears TELEGRAPHING and sets
        // launchVelocity, and movement starts on the next call.
        if (telegraph > 0) {
            if (--telegraph == 0) {
                field_6011.method_12778(TELEGRAPHING, false);
                method_18799(launchVelocity);
            }
            trail(6);
            return;
        }

        if (getKind() == KIND_BOLT && field_6012 < HOMING_TICKS) steerTowardTarget();

        // The hit test uses the velocity before this call's move, after any homing, so what lies
        // on the coming path is found before the shot is moved across it.
        class_239 result = class_1675.method_49997(this, this::method_26958);
        if (result.method_17783() != class_239.class_240.field_1333) method_7488(result);

        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);

        // Each call, rainbows keep 99% of their velocity and lose 0.028 vertically, for example
        // (0.5, 0.3, 0) becomes (0.495, 0.269, 0).
        if (getKind() == KIND_RAINBOW) {
            method_18799(v.method_1021(0.99).method_1023(0, 0.028, 0));
            // Bursting returns early, so no trail or lifetime check follows once burst has
            // discarded the shot.
            if (field_6012 > RAINBOW_ARC_TICKS && method_37908() instanceof class_3218 world) {
                burst(world);
                return;
            }
        }
        trail(getKind() == KIND_RAINBOW ? 4 : 2);

        if (field_6012 > LIFETIME) method_31472();
    }

    /**
     * Turns the heading without changing speed. It blends 0.18 toward the normalised direction to
     * the target's box centre, renormalises, then rescales to the old speed, so (1, 0, 0) toward a
     * target at (0, 1, 0) gives about (0.977, 0.214, 0). Off the server, or when hunt.target(this,
     * 40) returns null, the course is kept.
     */
    private void steerTowardTarget() {
        if (!(method_37908() instanceof class_3218 world)) return;
        class_1297 target = hunt.target(this, 40);
        if (target == null) return;
        class_243 toTarget = target.method_5829().method_1005().method_1020(method_19538()).method_1029();
        double speed = method_18798().method_1033();
        method_18799(method_18798().method_1029().method_35590(toTarget, 0.18).method_1029().method_1021(speed));
    }

    private void trail(int count) {
        if (method_37908() instanceof class_3218 world) {
            world.method_65096(class_2398.field_11207, method_23317(), method_23318(), method_23321(), count, 0.06, 0.06, 0.06, 0.005);
        }
    }

    /**
     * Every living entity except the owner whose box meets this shot's box grown by 2.5 takes the
     * full damage, with this shot as the direct source. The shot is then discarded.
     */
    private void burst(class_3218 world) {
        world.method_65096(class_2398.field_11248, method_23317(), method_23318(), method_23321(), 30, 0.5, 0.5, 0.5, 0.12);
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        for (class_1297 nearby : world.method_8333(this, method_5829().method_1014(2.5),
                e -> e instanceof class_1309 && e != owner)) {
            nearby.method_64397(world, method_48923().method_48800(this, owner), damage);
        }
        method_31472();
    }

    /**
     * Damage is applied only on the server; a client copy does nothing beyond the superclass call.
     */
    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);
        if (!(method_37908() instanceof class_3218 world)) return;
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        result.method_17782().method_64397(world, method_48923().method_48800(this, owner), damage);
        method_31472();
    }

    @Override
    protected void method_24920(class_3965 result) {
        super.method_24920(result);
        if (!method_37908().field_9236) method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Kind", getKind());
        nbt.method_10556("Enraged", isEnraged());
        nbt.method_10548("Damage", damage);
        nbt.method_10569("Telegraph", telegraph);
        nbt.method_10549("LaunchX", launchVelocity.field_1352);
        nbt.method_10549("LaunchY", launchVelocity.field_1351);
        nbt.method_10549("LaunchZ", launchVelocity.field_1350);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_6011.method_12778(KIND, nbt.method_10571("Kind"));
        field_6011.method_12778(ENRAGED, nbt.method_10577("Enraged"));
        damage = nbt.method_10583("Damage");
        telegraph = nbt.method_10550("Telegraph");
        // Derived from the loaded countdown instead of being saved, so the flag always agrees with
        // telegraph after a load.
        field_6011.method_12778(TELEGRAPHING, telegraph > 0);
        launchVelocity = new class_243(nbt.method_10574("LaunchX"), nbt.method_10574("LaunchY"), nbt.method_10574("LaunchZ"));
    }
}
