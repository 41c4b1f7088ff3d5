package net.minecraft;

/* Stand-in for Minecraft's BlockEntityType (intermediary class_2591): the blocks a block entity is valid for. */

import java.util.Set;

public class class_2591<T extends class_2586> {
    /** SIGN */
    public static final class_2591<class_2586> field_11911 = create("sign",
            class_2246.field_10121, class_2246.field_10187);
    /** CAMPFIRE */
    public static final class_2591<class_3924> field_17380 = create("campfire",
            class_2246.field_17350, class_2246.field_23860);
    /** HANGING_SIGN */
    public static final class_2591<class_2586> field_40330 = create("hanging_sign",
            class_2246.field_40262, class_2246.field_40272);

    /** BARREL */
    public static final class_2591<class_3719> field_16411 = create("barrel", class_2246.field_16328);

    /** The blocks this type is valid for; the mod's accessor mixin reads and replaces it by this name. */
    private final Set<class_2248> blocks;

    public class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    private static <T extends class_2586> class_2591<T> create(String id, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), new class_2591<>(Set.of(blocks)));
    }

    /** supports */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }
}
