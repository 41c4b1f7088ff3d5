package net.minecraft;

/* Stand-in for Minecraft's FlightMoveControl (intermediary class_1331): flies straight toward the target, height included. */
public class class_1331 extends class_1335 {
    private final int maxPitchChange;
    private final boolean noGravity;

    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
        this.maxPitchChange = maxPitchChange;
        this.noGravity = noGravity;
    }

    @Override
    public void method_6240() {
        if (!moving) {
            if (!noGravity) {
                field_6371.method_5875(false);
            }
            return;
        }
        moving = false;
        field_6371.method_5875(true);
        double dx = field_6370 - field_6371.method_23317();
        double dy = field_6369 - field_6371.method_23318();
        double dz = field_6367 - field_6371.method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance < 1.0e-4) {
            return;
        }
        double attribute = field_6371.method_24828()
                ? field_6371.method_45325(class_5134.field_23719)
                : field_6371.method_6127().method_45331(class_5134.field_23720)
                        ? field_6371.method_45325(class_5134.field_23720)
                        : field_6371.method_45325(class_5134.field_23719);
        double step = Math.min(field_6372 * attribute, distance);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        field_6371.method_36456(yaw);
        field_6371.method_5636(yaw);
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        float current = field_6371.method_36455();
        float delta = Math.max(-maxPitchChange, Math.min(maxPitchChange, pitch - current));
        field_6371.method_36457(current + delta);
        // Writes the velocity directly, capped at the remaining distance, whereas Minecraft's
        // FlightMoveControl sets forward and upward speed and leaves the motion to the entity's
        // travel physics.
        field_6371.method_18800(dx / distance * step, dy / distance * step, dz / distance * step);
    }
}
