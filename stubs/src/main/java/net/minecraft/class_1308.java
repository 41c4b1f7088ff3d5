package net.minecraft;

/* Stand-in for Minecraft's MobEntity (intermediary class_1308): goal/target selectors, target, navigation, move control, despawning. */
public abstract class class_1308 extends class_1309 {
    /** Beyond this distance from every player a mob that may despawn goes at once (the same for every spawn group here). */
    private static final int IMMEDIATE_DESPAWN_RANGE = 128;
    /** Beyond this distance an idle mob may go at random; a player within it keeps the mob from idling. */
    private static final int DESPAWN_START_RANGE = 32;
    private static final int IDLE_TICKS = 600;
    private static final int RANDOM_DESPAWN_CHANCE = 800;
    protected final class_1355 field_6201;
    protected final class_1355 field_6185;
    protected class_1335 field_6207;
    protected class_1408 field_6189;
    protected int field_6194;
    private class_1309 target;
    private boolean persistent;
    private int idleTicks;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355();
        this.field_6185 = new class_1355();
        this.field_6207 = new class_1335(this);
        this.field_6189 = this.method_5965(world);
        if (world instanceof class_3218) {
            this.method_5959();
        }
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public boolean method_5947() {
        return persistent;
    }

    public void method_5971() {
        this.persistent = true;
    }

    /** canImmediatelyDespawn: whether the mob may despawn this far (squared) from the nearest player. */
    public boolean method_5974(double distanceSquared) {
        return true;
    }

    /**
     * checkDespawn: a persistent mob stays. Otherwise, with the nearest player (none in the world: it stays) beyond
     * the immediate range it goes, where its own method_5974 allows; beyond the start range, idle for more than 600
     * ticks, it goes at a 1 in 800 chance a tick; within the start range it is no longer idle.
     */
    @Override
    public void method_5982() {
        if (this.method_5947()) {
            idleTicks = 0;
            return;
        }
        double nearest = Double.MAX_VALUE;
        for (class_1657 player : this.method_37908().method_18456()) {
            if (!player.method_7325()) {
                nearest = Math.min(nearest, this.method_5858(player));
            }
        }
        if (nearest == Double.MAX_VALUE) {
            return;
        }
        if (nearest > IMMEDIATE_DESPAWN_RANGE * IMMEDIATE_DESPAWN_RANGE && this.method_5974(nearest)) {
            this.method_31472();
        } else if (idleTicks > IDLE_TICKS && this.field_5974.method_43048(RANDOM_DESPAWN_CHANCE) == 0
                && nearest > DESPAWN_START_RANGE * DESPAWN_START_RANGE && this.method_5974(nearest)) {
            this.method_31472();
        } else if (nearest < DESPAWN_START_RANGE * DESPAWN_START_RANGE) {
            idleTicks = 0;
        }
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    /** canSpawn(world): no block the mob collides with is in its box. */
    public boolean method_5957(class_4538 world) {
        return world.method_8587(this, this.method_5829());
    }

    public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        return spawnReason == class_3730.field_47245
                || !world.method_8320(below).method_26220(world, below).method_1110();
    }

    /** interact: a mob answers through interactMob. */
    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        return this.method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** Deals the attack-damage attribute as a mob attack. */
    public boolean method_6121(class_3218 world, class_1297 target) {
        float damage = this.method_6127().method_45331(class_5134.field_23721)
                ? (float) this.method_45325(class_5134.field_23721) : 0.0f;
        return target.method_64397(world, this.method_48923().method_48812(this), damage);
    }

    /** Turns yaw and pitch toward the entity, each by at most the given degrees. */
    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.method_23317() - this.method_23317();
        double dz = entity.method_23321() - this.method_23321();
        double dy = entity.method_23320() - this.method_23320();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        this.method_36457(changeAngle(this.method_36455(), pitch, maxPitchChange));
        this.method_36456(changeAngle(this.method_36454(), yaw, maxYawChange));
    }

    private static float changeAngle(float from, float to, float max) {
        float delta = to - from;
        while (delta < -180.0f) delta += 360.0f;
        while (delta >= 180.0f) delta -= 360.0f;
        return from + Math.max(-max, Math.min(max, delta));
    }

    /** The mob's AI step: the idle count, target goals, goals, navigation, then the move control. */
    @Override
    protected void method_6023() {
        ++this.idleTicks;
        this.field_6185.method_6275();
        this.field_6201.method_6275();
        this.field_6189.method_6360();
        this.field_6207.method_6240();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.persistent = nbt.method_10577("PersistenceRequired");
    }
}
