package net.minecraft;

/* Stand-in for Minecraft's BowItem (intermediary class_1753): drawn while held, it shoots an arrow on release, faster the longer it was drawn. */
public class class_1753 extends class_1792 {
    public class_1753(class_1793 settings) {
        super(settings);
    }

    /** use: drawn only with an arrow to shoot (or in creative). */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user.method_18808(user.method_5998(hand)).method_7960()) {
            return class_1269.field_5814;
        }
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    /**
     * onStoppedUsing: drawn far enough (a pull of 0.1), the bow shoots an arrow from the eyes along the look at 3 times
     * the pull; the bow's enchantments' projectile_spawned effects apply to it, and one arrow is spent (not in creative).
     */
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) {
            return false;
        }
        class_1799 ammo = player.method_18808(stack);
        float pull = method_7722(this.method_7881(stack, user) - remainingUseTicks);
        if (ammo.method_7960() || pull < 0.1f) {
            return false;
        }
        if (world instanceof class_3218 serverWorld) {
            class_1667 arrow = new class_1667(class_1299.field_6122, world);
            arrow.method_7432(player);
            arrow.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, pull * 3.0f, 1.0f);
            serverWorld.method_8649(arrow);
            class_1890.onProjectileSpawned(serverWorld, stack, arrow);
            if (!player.method_7337()) {
                ammo.method_7934(1);
            }
        }
        return true;
    }

    /** getPullProgress: how far the bow is drawn after the ticks, from 0 to 1 (full at 20 ticks). */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0f;
        f = (f * f + f * 2.0f) / 3.0f;
        return Math.min(f, 1.0f);
    }
}
