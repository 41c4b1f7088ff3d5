package net.minecraft;

/* Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): an entity with an owner that hits entities and blocks. */

import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    public class_1297 method_24921() {
        if (owner == null && ownerUuid != null && this.method_37908() instanceof class_3218 world) {
            owner = world.method_14190(ownerUuid);
        }
        return owner;
    }

    @Override
    public void method_5773() {
        if (!leftOwner) {
            leftOwner = shouldLeaveOwner();
        }
        super.method_5773();
    }

    /**
     * Minecraft also stretches this box by the velocity and tests the owner's whole vehicle and
     * its passengers, not the owner alone.
     */
    private boolean shouldLeaveOwner() {
        class_1297 o = this.method_24921();
        if (o == null) {
            return true;
        }
        class_238 own = o.method_5829();
        class_238 box = this.method_5829().method_1014(1.0);
        return own.field_1320 < box.field_1323 || own.field_1323 > box.field_1320
                || own.field_1325 < box.field_1322 || own.field_1322 > box.field_1325
                || own.field_1324 < box.field_1321 || own.field_1321 > box.field_1324;
    }

    /** Sets the velocity along the direction (normalized) times speed, with a random spread of divergence. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 dir = new class_243(x, y, z).method_1029();
        // Minecraft draws each axis's spread from a triangular distribution bounded by plus or
        // minus this value. This stub uses an unbounded Gaussian scaled by it.
        double spread = 0.0172275 * divergence;
        class_5819 random = this.field_5974;
        class_243 velocity = new class_243(
                dir.field_1352 + random.method_43059() * spread,
                dir.field_1351 + random.method_43059() * spread,
                dir.field_1350 + random.method_43059() * spread).method_1021(speed);
        this.method_18799(velocity);
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        this.method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
        this.method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, horizontal)));
        this.field_5982 = this.method_36454();
        this.field_6004 = this.method_36455();
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        double x = -Math.sin(y) * Math.cos(p);
        double vy = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(y) * Math.cos(p);
        this.method_7485(x, vy, z, speed, divergence);
        class_243 sv = shooter.method_18798();
        this.method_18799(this.method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }

    /** Alive entities other than spectators; the owner only once the projectile has left it. */
    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_5805() || entity instanceof class_1657 player && player.method_7325()) {
            return false;
        }
        // Minecraft's check also spares any entity that shares a vehicle with the owner until the
        // projectile has left.
        return leftOwner || entity != this.method_24921();
    }

    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            this.method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            this.method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
        nbt.method_10556("LeftOwner", leftOwner);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
            owner = null;
        }
        leftOwner = nbt.method_10577("LeftOwner");
    }
}
