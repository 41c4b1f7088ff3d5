package net.minecraft;

/* Stand-in for Minecraft's ExperienceOrbEntity (intermediary class_1303): an amount of experience lying in the world. */
public class class_1303 extends class_1297 {
    private int amount;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) {
        super(type, world);
    }

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        this(class_1299.field_6044, world);
        this.method_5814(x, y, z);
        this.amount = amount;
    }

    /** Spawns the amount as one orb at the position. */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        // Minecraft splits the amount across several orbs.
        if (amount > 0) {
            world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, amount));
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_6012 >= 6000) {
            this.method_31472();
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Any hit removes the orb here; Minecraft takes away the orb's health first.
        this.method_31472();
        return true;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Value", amount);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        amount = nbt.method_10550("Value");
    }
}
