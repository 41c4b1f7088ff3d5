package net.minecraft;

/* Stand-in for Minecraft's ItemEntity (intermediary class_1542): a dropped stack that falls and despawns after 5 minutes. */
public class class_1542 extends class_1297 {
    private static final class_2940<class_1799> STACK = class_2945.method_12791(class_1542.class, class_2943.field_13322);
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.method_8409().method_43058() * 0.2 - 0.1, 0.2,
                world.method_8409().method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack,
            double velocityX, double velocityY, double velocityZ) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_18800(velocityX, velocityY, velocityZ);
        this.method_6979(stack);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(STACK, class_1799.field_8037);
    }

    public class_1799 method_6983() {
        return this.field_6011.method_12789(STACK);
    }

    public void method_6979(class_1799 stack) {
        this.field_6011.method_12778(STACK, stack);
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    /**
     * Never merges with nearby stacks or gets picked up, unlike Minecraft's item entity.
     */
    @Override
    public void method_5773() {
        if (this.method_6983().method_7960()) {
            this.method_31472();
            return;
        }
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
        class_243 v = this.method_18798();
        if (!this.method_5740()) v = v.method_1031(0, -0.04, 0);
        this.method_18799(v);
        this.method_5784(class_1313.field_6308, v);
        double friction = this.method_24828() ? 0.6 * 0.98 : 0.98;
        class_243 after = this.method_18798();
        this.method_18800(after.field_1352 * friction, after.field_1351 * 0.98, after.field_1350 * friction);
        if (this.field_6012 >= 6000) {
            this.method_31472();
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Any damage discards the item at once, whereas Minecraft's item entity has 5 health and
        // some stacks resist fire or explosions.
        this.method_31472();
        return true;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("PickupDelay", pickupDelay);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        pickupDelay = nbt.method_10550("PickupDelay");
    }
}
