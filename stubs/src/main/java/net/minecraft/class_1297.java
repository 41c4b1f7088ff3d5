package net.minecraft;

/* Stand-in for Minecraft's Entity (intermediary class_1297): position, velocity, box, age, data tracker, removal. */

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final class_5321<class_8110> ON_FIRE = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("on_fire"));

    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID field_6021 = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_2338 blockPos = new class_2338(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
    private boolean onGround;
    public boolean field_5976;
    public boolean field_5992;
    public boolean field_6037;
    public boolean field_6007;
    public boolean field_5960;
    public int field_6012;
    public float field_6017;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    private class_5529 removalReason;
    private boolean noGravity;
    private boolean invulnerable;
    private int fireTicks;
    private class_2561 customName;
    private boolean customNameVisible;
    private final Set<String> commandTags = new HashSet<>();
    private float width;
    private float height;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.width = type.method_17685();
        this.height = type.method_17686();
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
        this.method_5814(0.0, 0.0, 0.0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    // ---- identity ----

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public net.minecraft.server.MinecraftServer method_5682() {
        return world.method_8503();
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return field_6021;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    // ---- position, rotation, box ----

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public double method_23323(double heightScale) {
        return pos.field_1351 + height * heightScale;
    }

    public double method_23320() {
        return pos.field_1351 + method_5751();
    }

    public float method_5751() {
        // The eye height is always 0.85 of the height here, so a 1.8-tall player gets 1.53, while
        // Minecraft lets a type set its own, as the player's standing 1.62 shows.
        return height * 0.85f;
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public class_243 method_5836(float tickDelta) {
        // The tick delta is ignored: unlike Minecraft, which interpolates from the previous tick's
        // position, this gives the current eye position.
        return method_33571();
    }

    public class_243 method_19538() {
        return pos;
    }

    /** getLerpedPos: between the last tick's position and this one. */
    public final class_243 method_30950(float delta) {
        return new class_243(field_6014 + delta * (pos.field_1352 - field_6014), field_6036 + delta * (pos.field_1351 - field_6036),
                field_5969 + delta * (pos.field_1350 - field_5969));
    }

    public class_2338 method_24515() {
        return blockPos;
    }

    public int method_31477() {
        return blockPos.method_10263();
    }

    public int method_31478() {
        return blockPos.method_10264();
    }

    public int method_31479() {
        return blockPos.method_10260();
    }

    public class_1923 method_31476() {
        return new class_1923(blockPos);
    }

    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
        this.blockPos = class_2338.method_49638(pos);
        this.boundingBox = calculateBox(pos);
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
        this.field_5982 = yaw;
        this.field_6004 = pitch;
    }

    public void method_30634(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    public void method_24203(double x, double y, double z) {
        method_30634(x, y, z);
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags,
            float yaw, float pitch, boolean resetCamera) {
        // The flags and resetCamera are ignored and the result is always true; Minecraft treats
        // flagged coordinates as relative and, across worlds, moves a copy of the entity rather
        // than this one.
        if (world != this.world) {
            this.world = world;
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5828(float tickDelta) {
        // Unlike Minecraft, the tick delta is not used to interpolate the angles; the current
        // pitch and yaw are taken.
        return rotationVector(pitch, yaw);
    }

    static class_243 rotationVector(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        double cosP = Math.cos(p);
        return new class_243(Math.sin(y) * cosP, -Math.sin(p), Math.cos(y) * cosP);
    }

    public class_2350 method_5735() {
        int index = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return switch (index) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public float method_17681() {
        return width;
    }

    public float method_17682() {
        return height;
    }

    public class_4050 method_18376() {
        // A fixed pose is returned; Minecraft reads the pose from the entity's tracked data, so it
        // can change.
        return class_4050.field_18076;
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    /** Re-reads the dimensions (e.g. after a size or scale change) and rebuilds the box. */
    public void method_18382() {
        class_4048 dims = method_18377(method_18376());
        this.width = dims.comp_2185();
        this.height = dims.comp_2186();
        this.boundingBox = calculateBox(pos);
    }

    private class_238 calculateBox(class_243 p) {
        double half = width / 2.0;
        return new class_238(p.field_1352 - half, p.field_1351, p.field_1350 - half,
                p.field_1352 + half, p.field_1351 + height, p.field_1350 + half);
    }

    public double method_5858(class_1297 other) {
        return pos.method_1025(other.pos);
    }

    public double method_5707(class_243 target) {
        return pos.method_1025(target);
    }

    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x;
        double dy = pos.field_1351 - y;
        double dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    // ---- velocity and movement ----

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * Moves by the offset: blocks with a collision shape are full cubes; vertical first (ground
     * check), then x and z, each stopped by a solid block. No stepping, no entity collisions.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        if (field_5960) {
            method_5814(pos.field_1352 + movement.field_1352, pos.field_1351 + movement.field_1351,
                    pos.field_1350 + movement.field_1350);
            return;
        }
        class_238 box = boundingBox;
        double dy = clipY(box, movement.field_1351);
        box = offset(box, 0, dy, 0);
        double dx = movement.field_1352;
        if (dx != 0 && collides(offset(box, dx, 0, 0))) {
            dx = 0;
        }
        box = offset(box, dx, 0, 0);
        double dz = movement.field_1350;
        if (dz != 0 && collides(offset(box, 0, 0, dz))) {
            dz = 0;
        }
        this.field_5976 = dx != movement.field_1352 || dz != movement.field_1350;
        this.field_5992 = dy != movement.field_1351;
        this.onGround = field_5992 && movement.field_1351 < 0;
        method_5814(pos.field_1352 + dx, pos.field_1351 + dy, pos.field_1350 + dz);
        class_2338 below = class_2338.method_49638(new class_243(pos.field_1352, pos.field_1351 - 0.2, pos.field_1350));
        method_5623(dy, onGround, world.method_8320(below), below);
        checkBlockCollision();
        if (field_5976 || field_5992) {
            method_18800(dx != movement.field_1352 ? 0 : velocity.field_1352,
                    field_5992 ? 0 : velocity.field_1351,
                    dz != movement.field_1350 ? 0 : velocity.field_1350);
        }
    }

    private static class_238 offset(class_238 b, double dx, double dy, double dz) {
        return new class_238(b.field_1323 + dx, b.field_1322 + dy, b.field_1321 + dz,
                b.field_1320 + dx, b.field_1325 + dy, b.field_1324 + dz);
    }

    /** Every block the box (slightly shrunk) touches gets onEntityCollision, on the server. */
    private void checkBlockCollision() {
        if (!(world instanceof class_3218)) return;
        class_238 b = boundingBox;
        class_2338 from = class_2338.method_49637(b.field_1323 + 1e-5, b.field_1322 + 1e-5, b.field_1321 + 1e-5);
        class_2338 to = class_2338.method_49637(b.field_1320 - 1e-5, b.field_1325 - 1e-5, b.field_1324 - 1e-5);
        for (class_2338 p : class_2338.method_10097(from, to)) {
            if (method_31481()) return;
            class_2338 at = p.method_10062();
            world.method_8320(at).method_26178(world, at, this);
        }
    }

    boolean isSolid(int x, int y, int z) {
        class_2338 p = new class_2338(x, y, z);
        return !world.method_8320(p).method_26220(world, p).method_1110();
    }

    private boolean collides(class_238 b) {
        int x0 = (int) Math.floor(b.field_1323 + 1e-7);
        int x1 = (int) Math.floor(b.field_1320 - 1e-7);
        int y0 = (int) Math.floor(b.field_1322 + 1e-7);
        int y1 = (int) Math.floor(b.field_1325 - 1e-7);
        int z0 = (int) Math.floor(b.field_1321 + 1e-7);
        int z1 = (int) Math.floor(b.field_1324 - 1e-7);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    if (isSolid(x, y, z)) return true;
                }
            }
        }
        return false;
    }

    private double clipY(class_238 b, double dy) {
        if (dy == 0) return 0;
        int x0 = (int) Math.floor(b.field_1323 + 1e-7);
        int x1 = (int) Math.floor(b.field_1320 - 1e-7);
        int z0 = (int) Math.floor(b.field_1321 + 1e-7);
        int z1 = (int) Math.floor(b.field_1324 - 1e-7);
        if (dy < 0) {
            int yTop = (int) Math.floor(b.field_1322 - 1e-7);
            int yBottom = (int) Math.floor(b.field_1322 + dy);
            for (int y = yTop; y >= yBottom; y--) {
                for (int x = x0; x <= x1; x++) {
                    for (int z = z0; z <= z1; z++) {
                        if (isSolid(x, y, z)) return Math.min(0, Math.max(dy, (y + 1) - b.field_1322));
                    }
                }
            }
        } else {
            int yBottom = (int) Math.floor(b.field_1325 + 1e-7);
            int yTop = (int) Math.floor(b.field_1325 + dy);
            for (int y = yBottom; y <= yTop; y++) {
                for (int x = x0; x <= x1; x++) {
                    for (int z = z0; z <= z1; z++) {
                        if (isSolid(x, y, z)) return Math.max(0, Math.min(dy, y - b.field_1325));
                    }
                }
            }
        }
        return dy;
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (field_6017 > 0 && world instanceof class_3218) {
                state.method_26204().method_9554(world, state, landedPosition, this, field_6017);
            }
            field_6017 = 0;
        } else if (heightDifference < 0) {
            field_6017 -= (float) heightDifference;
        }
    }

    public void method_38785() {
        this.field_6017 = 0;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // ---- ticking ----

    /** checkDespawn: the server world asks each entity every tick; only a mob may go. */
    public void method_5982() {
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        this.field_6014 = pos.field_1352;
        this.field_6036 = pos.field_1351;
        this.field_5969 = pos.field_1350;
        this.field_5982 = yaw;
        this.field_6004 = pitch;
        if (fireTicks > 0) {
            // A burning entity takes fire damage once a second until its fire runs out.
            if (fireTicks % 20 == 0 && world instanceof class_3218 serverWorld) {
                method_64397(serverWorld, method_48923().method_48795(ON_FIRE), 1.0f);
            }
            fireTicks--;
        }
        this.field_6012++;
    }

    // ---- removal ----

    public boolean method_5805() {
        return removalReason == null;
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5650(class_5529 reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public void method_5768(class_3218 world) {
        method_5650(class_5529.field_26998);
    }

    // ---- flags ----

    public boolean method_5810() {
        return false;
    }

    /** isOnFire: a fire-immune entity never is. */
    public boolean method_5809() {
        return !method_5753() && fireTicks > 0;
    }

    /** isFireImmune: as its type says. */
    public boolean method_5753() {
        return type.method_19946();
    }

    public void method_5639(float seconds) {
        this.fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_21750() {
        return false;
    }

    /** interact: what a player's use on this entity does (nothing by default). */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5694(class_1657 player) {
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    /** removeCommandTag */
    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean method_5807() {
        return customNameVisible;
    }

    /**
     * No sound is played in this stub, unlike Minecraft.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    // ---- NBT ----

    public class_2487 method_5647(class_2487 nbt) {
        // Unlike Minecraft's Pos and Rotation list tags, position and rotation are stored as
        // separate X, Y, Z, Yaw and Pitch keys, and motion, fire and fall distance are not saved.
        nbt.method_25927("UUID", field_6021);
        nbt.method_10549("X", pos.field_1352);
        nbt.method_10549("Y", pos.field_1351);
        nbt.method_10549("Z", pos.field_1350);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10569("Age", field_6012);
        nbt.method_10556("NoGravity", noGravity);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"),
                nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        field_6012 = nbt.method_10550("Age");
        noGravity = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }

    /** Stand-in for Entity.RemovalReason. */
    public enum class_5529 {
        field_26998(true, false),
        field_26999(true, false),
        field_27000(false, true),
        field_27001(false, false),
        field_27002(false, false);

        /**
         * Unlike Minecraft's enum, the destroy and save flags have no getters here.
         */
        private final boolean destroy;
        private final boolean save;

        class_5529(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

    }
}
