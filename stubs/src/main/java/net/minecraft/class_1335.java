package net.minecraft;

/* Stand-in for Minecraft's MoveControl (intermediary class_1335): turns a move target into horizontal velocity. */
public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    protected boolean moving;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public double method_6242() {
        return field_6372;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.moving = true;
    }

    public double method_6236() {
        return field_6370;
    }

    public double method_6237() {
        return field_6367;
    }

    /** Sets the horizontal velocity toward the target at speed x movement-speed attribute and faces it. */
    public void method_6240() {
        if (!moving) {
            return;
        }
        moving = false;
        double dx = field_6370 - field_6371.method_23317();
        double dz = field_6367 - field_6371.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal < 1.0e-4) {
            return;
        }
        double speed = field_6372 * field_6371.method_45325(class_5134.field_23719);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        field_6371.method_36456(yaw);
        field_6371.method_5636(yaw);
        class_243 v = field_6371.method_18798();
        double step = Math.min(speed, horizontal);
        double vy = v.field_1351;
        if (field_6371.method_24828() && field_6371.field_5976) {
            vy = 0.42;
        }
        // Writes the velocity directly and hops with 0.42 when blocked on the ground, whereas
        // Minecraft's MoveControl sets forward speed and jumps through the jump control.
        field_6371.method_18800(dx / horizontal * step, vy, dz / horizontal * step);
    }
}
