package net.minecraft;

/* Stand-in for Minecraft's FlyingItemEntityRenderer (intermediary class_953): draws a projectile as its item; the host draws no item. */
public class class_953<T extends class_1297 & class_3856> extends class_897<T, class_10017> {
    private final float scale;
    private final boolean lit;

    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
        this.scale = scale;
        this.lit = lit;
    }

    public class_953(class_5617.class_5618 context) {
        this(context, 1.0F, false);
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }
}
