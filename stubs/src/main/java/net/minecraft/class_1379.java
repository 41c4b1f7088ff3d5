package net.minecraft;

/* Stand-in for Minecraft's WanderAroundGoal (intermediary class_1379): now and then walks to a random nearby spot. */

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected final double field_6567;
    protected int field_6564;
    private double targetX;
    private double targetY;
    private double targetZ;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.field_6564 = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (field_6566.method_5968() != null || field_6566.method_59922().method_43048(Math.max(1, field_6564)) != 0) {
            return false;
        }
        class_5819 random = field_6566.method_59922();
        // Takes a raw random offset, whereas Minecraft's goal picks a reachable spot through fuzzy
        // targeting.
        targetX = field_6566.method_23317() + random.method_43048(21) - 10;
        targetY = field_6566.method_23318() + random.method_43048(15) - 7;
        targetZ = field_6566.method_23321() + random.method_43048(21) - 10;
        return true;
    }

    @Override
    public boolean method_6266() {
        return !field_6566.method_5942().method_6357() && field_6566.method_5968() == null;
    }

    @Override
    public void method_6269() {
        field_6566.method_5942().method_6337(targetX, targetY, targetZ, field_6567);
    }

    @Override
    public void method_6270() {
        field_6566.method_5942().method_6340();
    }
}
