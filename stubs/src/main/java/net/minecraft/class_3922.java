package net.minecraft;

/* Stand-in for Minecraft's CampfireBlock (intermediary class_3922): a campfire that can be lit, with its fire damage, cooking on its block entity. */

public class class_3922 extends class_2248 implements class_2343 {
    /** LIT */
    public static final class_2746 field_17352 = class_2741.field_12548;
    /** SIGNAL_FIRE */
    public static final class_2746 field_17353 = class_2741.field_17394;
    /** FACING */
    public static final class_2754<class_2350> field_17564 = class_2741.field_12481;
    private static final class_265 SHAPE = method_9541(0.0, 0.0, 0.0, 16.0, 7.0, 16.0);

    private final boolean emitsParticles;
    private final int fireDamage;

    public class_3922(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings) {
        super(settings);
        this.emitsParticles = emitsParticles;
        this.fireDamage = fireDamage;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_17352, true)
                .method_11657(field_17353, false)
                .method_11657(class_2741.field_12508, false)
                .method_11657(field_17564, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_17352, field_17353, class_2741.field_12508, field_17564);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_3924(pos, state);
    }

    /** getTicker: on the server a lit campfire cooks (litServerTick). */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (!(world instanceof class_3218) || !state.method_11654(field_17352) || type != class_2591.field_17380) {
            return null;
        }
        return (class_5558<T>) (class_5558<class_3924>) (w, pos, s, campfire) -> class_3924.method_31666((class_3218) w, pos, s, campfire);
    }

    /** onUse: food with a campfire_cooking recipe, held in the main hand, goes onto the campfire to cook. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world instanceof class_3218 serverWorld && world.method_8321(pos) instanceof class_3924 campfire
                && campfire.addItem(serverWorld, player, player.method_6047())) {
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** onEntityCollision: a lit campfire burns a living entity standing in it by its fire damage. */
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (state.method_11654(field_17352) && entity instanceof class_1309 && world instanceof class_3218 serverWorld) {
            entity.method_64397(serverWorld, world.method_48963().method_48794(), (float) fireDamage);
        }
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }
}
