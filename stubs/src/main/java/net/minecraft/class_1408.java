package net.minecraft;

/* Stand-in for Minecraft's EntityNavigation (intermediary class_1408): moves straight toward a position or entity (no pathfinding). */
public class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    protected double field_6668;
    private class_243 targetPos;
    private class_1297 targetEntity;
    private boolean canPathThroughDoors = true;
    private boolean canSwim;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
    }

    /**
     * Always accepts and returns true, whereas Minecraft's navigation returns false when it finds
     * no path.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new class_243(x, y, z);
        this.field_6668 = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = entity.method_19538();
        this.field_6668 = speed;
        return true;
    }

    public void method_6340() {
        this.targetPos = null;
        this.targetEntity = null;
    }

    public boolean method_6357() {
        return targetPos == null;
    }

    /**
     * Only stored and never read here, whereas in Minecraft this flag and the swim flag shape
     * pathfinding.
     */
    public void method_6332(boolean canPathThroughDoors) {
        this.canPathThroughDoors = canPathThroughDoors;
    }

    public void method_6354(boolean canSwim) {
        this.canSwim = canSwim;
    }

    /** Whether the target height is followed too (flying navigation). */
    protected boolean followsHeight() {
        return false;
    }

    /**
     * Steers straight at the target with no path, so walls and drops are not routed around as
     * Minecraft does.
     */
    public void method_6360() {
        if (targetEntity != null) {
            if (targetEntity.method_31481()) {
                method_6340();
                return;
            }
            targetPos = targetEntity.method_19538();
        }
        if (targetPos == null) {
            return;
        }
        double dx = targetPos.field_1352 - field_6684.method_23317();
        double dy = targetPos.field_1351 - field_6684.method_23318();
        double dz = targetPos.field_1350 - field_6684.method_23321();
        double reach = Math.max(0.5, field_6684.method_17681() / 2.0);
        double distSq = dx * dx + dz * dz + (followsHeight() ? dy * dy : 0);
        if (distSq < reach * reach || (targetEntity == null && field_6684.field_5976 && !followsHeight())) {
            if (targetEntity == null) {
                method_6340();
            }
            return;
        }
        field_6684.method_5962().method_6239(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, field_6668);
    }
}
