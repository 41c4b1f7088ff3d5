/*
 * A thrown bomb flies under its own drag and gravity, sticks to the first block face it hits, and
 * explodes when a living entity other than its thrower touches it, when its fuse runs out, or when
 * it flies past its lifetime. The tick method drives this: while flying it tests for hits and
 * moves itself, and once the synced STUCK flag is set it hands off to tickStuck, which counts down
 * the fuse. A synced kind byte picks a blood or dark variant, which differ in item, particles,
 * sound pitch and whether targets burn or get a status effect. Kind, stuck flag, fuse and damage
 * are saved and restored with the entity's NBT.
 */
package com.brinebex.entity.projectile;

import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class StickyBombEntity extends class_1676 implements class_3856 {
    public static final byte KIND_BLOOD = 0;
    public static final byte KIND_DARK = 1;

    /**
     * FUSE_TICKS is counted down once per stuck server tick. LIFETIME is checked against the
     * entity's tick counter only while flying, so a stuck bomb relies on its fuse instead.
     */
    public static final int FUSE_TICKS = 80;
    public static final int LIFETIME = 300;
    public static final double BLAST_RADIUS = 3.0;
    public static final int BURN_SECONDS = 5;
    public static final int POISON_TICKS = 140;

    /**
     * Each flying tick scales velocity by DRAG and then subtracts GRAVITY from y, so a vertical
     * speed of 0 becomes -0.045 after one tick and about -0.0896 after two.
     */
    private static final double DRAG = 0.99;
    private static final double GRAVITY = 0.045;

    private static final class_2390 RED_BLOOD = new class_2390(0x8A0F12, 3.0F);
    private static final class_2390 DARK_BLOOD = new class_2390(0x2B1436, 3.0F);

    /**
     * Both values are tracked data, so clients see the variant and the stuck state without reading
     * NBT.
     */
    private static final class_2940<Byte> KIND = class_2945.method_12791(StickyBombEntity.class, class_2943.field_13319);
    private static final class_2940<Boolean> STUCK = class_2945.method_12791(StickyBombEntity.class, class_2943.field_13323);

    private float damage = 8.0F;
    private int fuse = FUSE_TICKS;

    public StickyBombEntity(class_1299<? extends StickyBombEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Spawns at the owner's eye height less 0.15. The kind written here overrides the default
     * registered in method_5693. No velocity is set, so the caller must launch it.
     */
    public StickyBombEntity(class_1937 world, class_1309 owner, byte kind, float damage) {
        this(ModEntities.STICKY_BOMB, world);
        this.method_7432(owner);
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.15, owner.method_23321());
        this.field_6011.method_12778(KIND, kind);
        this.damage = damage;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(KIND, KIND_BLOOD);
        builder.method_56912(STUCK, false);
    }

    public byte getKind() {
        return this.field_6011.method_12789(KIND);
    }

    private boolean isDark() {
        return this.getKind() == KIND_DARK;
    }

    @Override
    public class_1799 method_7495() {
        return new class_1799(this.isDark() ? ModItems.DARK_BALL_SPRITE : ModItems.BLOOD_BALL_SPRITE);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Reports every damage attempt as not applied, so hits never destroy the bomb early.
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // A stuck bomb skips hit tests and movement entirely.
        if (this.field_6011.method_12789(STUCK)) {
            this.tickStuck();
            return;
        }

        // The hit test filters entities through method_26958, so the thrower is never hit.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
            // The hit handler may have discarded the bomb (entity hit) or stuck it (block hit on
            // the server). Either way, moving it further would pull it off the face or move a
            // removed entity.
            if (this.method_31481() || this.field_6011.method_12789(STUCK)) {
                return;
            }
        }

        class_243 v = this.method_18798();
        // The position advances with the previous tick's velocity before drag and gravity update
        // it.
        this.method_5814(this.method_23317() + v.field_1352, this.method_23318() + v.field_1351, this.method_23321() + v.field_1350);
        this.method_18799(v.method_1021(DRAG).method_1031(0, -GRAVITY, 0));

        // Explosions happen only on the server, since explode needs a server world.
        if (this.field_6012 > LIFETIME && this.method_37908() instanceof class_3218 serverWorld) {
            this.explode(serverWorld);
        }
    }

    private void tickStuck() {
        // Velocity is cleared every tick so nothing drifts the bomb off its face.
        this.method_18799(class_243.field_1353);
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        world.method_65096(this.isDark() ? class_2398.field_11233 : class_2398.field_22248, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.1, 0.1, 0.1, 0.0);

        // Any living entity other than the thrower touching the bomb sets it off
        for (class_1309 nearby : world.method_18467(class_1309.class, this.method_5829().method_1014(0.5))) {
            // One qualifying entity within 0.5 blocks of the bomb's box is enough to trigger it,
            // and the loop stops there.
            if (nearby != this.method_24921()) {
                this.explode(world);
                return;
            }
        }

        // The pre-decrement means a fuse of 80 fires on the 80th stuck server tick; clients return
        // earlier and never count.
        if (--this.fuse <= 0) {
            this.explode(world);
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        return entity != this.method_24921() && super.method_26958(entity);
    }

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        if (this.method_37908() instanceof class_3218 world) {
            this.explode(world);
        }
    }

    @Override
    protected void method_24920(class_3965 hit) {
        super.method_24920(hit);
        // Only the server sticks the bomb. On a client the flying tick carries on moving it.
        if (this.method_37908().field_9236) {
            return;
        }
        // Sit just outside the struck face
        class_243 at = hit.method_17784().method_1019(class_243.method_24954(hit.method_17780().method_62675()).method_1021(0.12));
        this.method_5814(at.field_1352, at.field_1351, at.field_1350);
        this.method_18799(class_243.field_1353);
        this.field_6007 = true;
        this.field_6011.method_12778(STUCK, true);
        // The fuse restarts at full length on each stick, whatever happened before.
        this.fuse = FUSE_TICKS;
        this.method_37908().method_8396(null, this.method_24515(), class_3417.field_21072, class_3419.field_15248, 0.6F, this.isDark() ? 0.7F : 1.2F);
    }

    private class_2394 gore() {
        return new class_2388(class_2398.field_11217,
            (this.isDark() ? ModBlocks.LESION_BLOCK : ModBlocks.FLESH_BLOCK).method_9564());
    }

    private void explode(class_3218 world) {
        class_1309 owner = this.method_24921() instanceof class_1309 living ? living : null;
        // The box is 6 blocks wide and centred on the bomb, so it encloses the whole blast sphere.
        class_238 area = class_238.method_30048(this.method_19538(), BLAST_RADIUS * 2.0, BLAST_RADIUS * 2.0, BLAST_RADIUS * 2.0);
        for (class_1309 target : world.method_18467(class_1309.class, area)) {
            // Box corners lie outside the sphere, so squared distance is checked against 9; a
            // target 3.2 away (10.24) is skipped.
            if (target == owner || target.method_5858(this) > BLAST_RADIUS * BLAST_RADIUS) {
                continue;
            }
            // The owner is null when the thrower is not living, and the damage source is then
            // built without one.
            target.method_64397(world, this.method_48923().method_48800(this, owner), this.damage);
            if (this.isDark()) {
                target.method_37222(new class_1293(class_1294.field_5899, POISON_TICKS, 0), owner);
            } else {
                target.method_5639(BURN_SECONDS);
            }
        }

        // All particles and sounds use the bomb's position, so they are sent before the discard
        // below.
        world.method_65096(this.gore(), this.method_23317(), this.method_23318(), this.method_23321(), 220, BLAST_RADIUS * 0.35, BLAST_RADIUS * 0.35, BLAST_RADIUS * 0.35, 0.85);
        world.method_65096(this.isDark() ? DARK_BLOOD : RED_BLOOD, this.method_23317(), this.method_23318(), this.method_23321(), 300, BLAST_RADIUS * 0.45, BLAST_RADIUS * 0.45, BLAST_RADIUS * 0.45, 0.5);
        world.method_65096(class_2398.field_11209, this.method_23317(), this.method_23318(), this.method_23321(), 60, BLAST_RADIUS * 0.35, BLAST_RADIUS * 0.35, BLAST_RADIUS * 0.35, 0.6);
        world.method_65096(this.isDark() ? class_2398.field_11233 : class_2398.field_20535, this.method_23317(), this.method_23318(), this.method_23321(), 140, BLAST_RADIUS * 0.4, BLAST_RADIUS * 0.4, BLAST_RADIUS * 0.4, 0.3);
        world.method_65096(class_2398.field_11221, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
        world.method_8396(null, this.method_24515(), class_3417.field_15095, class_3419.field_15248, 2.0F, this.isDark() ? 0.5F : 0.6F);
        world.method_8396(null, this.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15248, 0.9F, this.isDark() ? 1.3F : 1.1F);
        this.method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Fuse and damage are not tracked data, so the NBT is their only persistence.
        nbt.method_10567("Kind", this.getKind());
        nbt.method_10556("Stuck", this.field_6011.method_12789(STUCK));
        nbt.method_10569("Fuse", this.fuse);
        nbt.method_10548("Damage", this.damage);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(KIND, nbt.method_10571("Kind"));
        this.field_6011.method_12778(STUCK, nbt.method_10577("Stuck"));
        // A missing Fuse or Damage key falls back to the same defaults the field initializers use.
        this.fuse = nbt.method_10545("Fuse") ? nbt.method_10550("Fuse") : FUSE_TICKS;
        this.damage = nbt.method_10545("Damage") ? nbt.method_10583("Damage") : 8.0F;
    }
}
