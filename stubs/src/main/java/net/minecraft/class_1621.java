package net.minecraft;

/* Stand-in for Minecraft's SlimeEntity (intermediary class_1621): a sized mob that hops, hurts players it touches and splits on death. */
public class class_1621 extends class_1308 implements class_1569 {
    private static final class_2940<Integer> SLIME_SIZE = class_2945.method_12791(class_1621.class, class_2943.field_13327);
    private int jumpDelay;

    public class_1621(class_1299<? extends class_1621> type, class_1937 world) {
        super(type, world);
        this.method_18382();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(SLIME_SIZE, 1);
    }

    @Override
    protected void method_5959() {
        // Only players are targeted, whereas Minecraft's slime also targets iron golems.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    /** Sets the size (1..127) and the size's health (size squared), speed and attack damage; heals when asked. */
    public void method_7161(int size, boolean heal) {
        int i = Math.max(1, Math.min(127, size));
        this.field_6011.method_12778(SLIME_SIZE, i);
        this.method_18382();
        setBase(class_5134.field_23716, (double) (i * i));
        setBase(class_5134.field_23719, (double) (0.2f + 0.1f * i));
        setBase(class_5134.field_23721, (double) i);
        if (heal) {
            this.method_6033(this.method_6063());
        }
        this.field_6194 = i;
    }

    private void setBase(class_6880<class_1320> attribute, double value) {
        class_1324 instance = this.method_5996(attribute);
        if (instance != null) {
            instance.method_6192(value);
        }
    }

    public int method_7152() {
        return this.field_6011.method_12789(SLIME_SIZE);
    }

    public boolean method_7157() {
        return this.method_7152() <= 1;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return super.method_18377(pose).method_18383(this.method_7152());
    }

    protected int method_7154() {
        return this.field_5974.method_43048(20) + 10;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        // Ignores the local difficulty, which in Minecraft can raise the power by one.
        int power = this.field_5974.method_43048(3);
        this.method_7161(1 << power, true);
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    /** Hops toward its target (or somewhere random) each time the jump delay runs out on the ground. */
    @Override
    protected void method_6023() {
        super.method_6023();
        if (!this.method_24828() || --this.jumpDelay > 0) {
            return;
        }
        this.jumpDelay = this.method_7154();
        class_1309 target = this.method_5968();
        if (target != null) {
            this.method_5951(target, 10.0f, 10.0f);
        } else if (this.field_5974.method_43048(3) == 0) {
            this.method_36456(this.field_5974.method_43057() * 360.0f);
        } else {
            return;
        }
        double speed = this.method_45325(class_5134.field_23719);
        double yaw = Math.toRadians(this.method_36454());
        this.method_18800(-Math.sin(yaw) * speed, 0.42, Math.cos(yaw) * speed);
    }

    @Override
    public void method_5694(class_1657 player) {
        if (!this.method_7157() && this.method_37908() instanceof class_3218 world) {
            double reach = 0.6 * this.method_7152();
            if (this.method_5805() && this.method_5858(player) < reach * reach * 4.0 && this.method_6057(player)) {
                player.method_64397(world, this.method_48923().method_48812(this),
                        (float) this.method_45325(class_5134.field_23721));
            }
        }
    }

    /** A dead slime larger than 1 splits into 2 to 4 slimes of half its size before it goes. */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        int size = this.method_7152();
        if (this.method_37908() instanceof class_3218 world && size > 1 && this.method_29504()) {
            float width = this.method_17681();
            int childSize = size / 2;
            int count = 2 + this.field_5974.method_43048(3);
            for (int l = 0; l < count; l++) {
                float dx = ((l % 2) - 0.5f) * width / 2.0f;
                float dz = ((l / 2) - 0.5f) * width / 2.0f;
                class_1297 created = this.method_5864().method_5883(world, class_3730.field_16461);
                if (created instanceof class_1621 child) {
                    // Only persistence carries over, whereas Minecraft's split also copies the
                    // custom name and invulnerability.
                    if (this.method_5947()) {
                        child.method_5971();
                    }
                    child.method_7161(childSize, true);
                    child.method_5808(this.method_23317() + dx, this.method_23318() + 0.5, this.method_23321() + dz,
                            this.field_5974.method_43057() * 360.0f, 0.0f);
                    world.method_8649(child);
                }
            }
        }
        super.method_5650(reason);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Size", this.method_7152() - 1);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        this.method_7161(nbt.method_10550("Size") + 1, false);
        super.method_5749(nbt);
    }
}
