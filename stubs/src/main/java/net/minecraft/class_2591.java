package net.minecraft;

/* Stand-in for Minecraft's BlockEntityType (intermediary class_2591): a block entity factory and the blocks it is valid for. */

import java.util.Set;

public class class_2591<T extends class_2586> {
    /** SIGN */
    public static final class_2591<class_2625> field_11911 = create("sign", class_2625::new,
            class_2246.field_10121, class_2246.field_10187);
    /** CAMPFIRE */
    public static final class_2591<class_3924> field_17380 = create("campfire", class_3924::new,
            class_2246.field_17350, class_2246.field_23860);
    /** HANGING_SIGN */
    public static final class_2591<class_7717> field_40330 = create("hanging_sign", class_7717::new,
            class_2246.field_40262, class_2246.field_40272);

    /** BARREL */
    public static final class_2591<class_3719> field_16411 = create("barrel", class_3719::new, class_2246.field_16328);

    private final class_5559<? extends T> factory;
    /** The blocks this type is valid for; the mod's accessor mixin reads and replaces it by this name. */
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    private static <T extends class_2586> class_2591<T> create(String id, class_5559<? extends T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), new class_2591<>(factory, Set.of(blocks)));
    }

    /** supports */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    /** Stand-in for BlockEntityType.BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
