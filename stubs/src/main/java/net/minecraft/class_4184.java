package net.minecraft;

/* Stand-in for Minecraft's Camera (intermediary class_4184): position and yaw/pitch at the focused entity's eyes. */

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private float yaw;
    private float pitch;
    private final Quaternionf rotation = new Quaternionf();

    /** update: first person at the entity's interpolated eye position, facing its look direction. */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        float yaw = focusedEntity.field_5982 + tickDelta * (focusedEntity.method_36454() - focusedEntity.field_5982);
        float pitch = focusedEntity.field_6004 + tickDelta * (focusedEntity.method_36455() - focusedEntity.field_6004);
        setRotation(inverseView ? yaw + 180.0F : yaw, inverseView ? -pitch : pitch);
        double x = focusedEntity.field_6014 + tickDelta * (focusedEntity.method_23317() - focusedEntity.field_6014);
        double y = focusedEntity.field_6036 + tickDelta * (focusedEntity.method_23318() - focusedEntity.field_6036);
        double z = focusedEntity.field_5969 + tickDelta * (focusedEntity.method_23321() - focusedEntity.field_5969);
        this.pos = new class_243(x, y + focusedEntity.method_5751(), z);
    }

    private void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        // Yaw turns about +Y (0 faces +Z), pitch about +X; the camera looks down its own -Z.
        float rad = (float) (Math.PI / 180.0);
        this.rotation.rotationYXZ((float) Math.PI - yaw * rad, -pitch * rad, 0.0F);
    }

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getYaw */
    public float method_19330() {
        return yaw;
    }

    /** getRotation */
    public Quaternionf method_23767() {
        return rotation;
    }
}
