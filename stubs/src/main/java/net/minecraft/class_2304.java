package net.minecraft;

/* Stand-in for Minecraft's CraftingTableBlock (intermediary class_2304): used on the server, it opens the crafting grid. */
public class class_2304 extends class_2248 {
    /** TITLE */
    private static final class_2561 field_17362 = class_2561.method_43471("container.crafting");

    public class_2304(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Unlike Minecraft, which also increments the player's crafting-table interaction
        // statistic here, this stub only opens the crafting screen.
        if (!world.field_9236) {
            player.method_17355(new class_3908() {
                @Override
                public class_2561 method_5476() {
                    return field_17362;
                }

                @Override
                public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 user) {
                    return new class_1714(syncId, inventory, class_3914.method_17392(world, pos));
                }
            });
        }
        return class_1269.field_5812;
    }
}
