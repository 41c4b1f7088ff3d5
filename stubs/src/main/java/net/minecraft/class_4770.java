package net.minecraft;

/* Stand-in for Minecraft's AbstractFireBlock (intermediary class_4770): a fire on the ground with its damage. */

public abstract class class_4770 extends class_2248 {
    private static final class_265 BASE_SHAPE = method_9541(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);

    private final float damage;

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.damage = damage;
    }

    /** isFlammable */
    protected abstract boolean method_10195(class_2680 state);

    /**
     * onEntityCollision: an entity touching the fire is set on fire for 8 seconds, unless it is fire-immune, and takes
     * the fire's damage.
     */
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world instanceof class_3218 serverWorld) {
            if (!entity.method_5753()) {
                entity.method_5639(8.0f);
            }
            entity.method_64397(serverWorld, world.method_48963().method_48794(), damage);
        }
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return BASE_SHAPE;
    }
}
