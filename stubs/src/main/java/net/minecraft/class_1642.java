package net.minecraft;

/* Stand-in for Minecraft's ZombieEntity (intermediary class_1642): wanders and targets players; baby flag. */
public class class_1642 extends class_1588 {
    private static final class_2940<Boolean> BABY = class_2945.method_12791(class_1642.class, class_2943.field_13323);

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Lacks the reinforcement-spawn attribute that Minecraft's zombie also sets.
     */
    public static class_5132.class_5133 method_26940() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23717, 35.0)
                .method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23724, 2.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(BABY, false);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(7, new class_1379(this, 1.0));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public boolean method_6109() {
        return this.field_6011.method_12789(BABY);
    }

    /**
     * Only the flag and size change, whereas Minecraft's zombie also adds its baby speed boost.
     */
    public void method_7217(boolean baby) {
        this.field_6011.method_12778(BABY, baby);
        this.method_18382();
    }

    protected boolean method_7216() {
        return true;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        class_4048 dims = super.method_18377(pose);
        return this.method_6109() ? dims.method_18383(0.5f) : dims;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("IsBaby", this.method_6109());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.method_7217(nbt.method_10577("IsBaby"));
    }
}
