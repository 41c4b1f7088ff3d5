package net.minecraft;

/* Stand-in for Minecraft's VineBlock (intermediary class_2541): vines hanging on the faces of neighbouring blocks. */

import java.util.EnumMap;
import java.util.Map;

public class class_2541 extends class_2248 {
    /** UP */
    public static final class_2746 field_11703 = class_2741.field_12519;
    /** NORTH */
    public static final class_2746 field_11706 = class_2741.field_12489;
    /** EAST */
    public static final class_2746 field_11702 = class_2741.field_12487;
    /** SOUTH */
    public static final class_2746 field_11699 = class_2741.field_12540;
    /** WEST */
    public static final class_2746 field_11696 = class_2741.field_12527;
    private static final Map<class_2350, class_2746> FACING_PROPERTIES = new EnumMap<>(class_2350.class);

    static {
        FACING_PROPERTIES.put(class_2350.field_11036, field_11703);
        FACING_PROPERTIES.put(class_2350.field_11043, field_11706);
        FACING_PROPERTIES.put(class_2350.field_11034, field_11702);
        FACING_PROPERTIES.put(class_2350.field_11035, field_11699);
        FACING_PROPERTIES.put(class_2350.field_11039, field_11696);
    }

    public class_2541(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11703, false)
                .method_11657(field_11706, false)
                .method_11657(field_11702, false)
                .method_11657(field_11699, false)
                .method_11657(field_11696, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11703, field_11706, field_11702, field_11699, field_11696);
    }

    /** getFacingProperty: the property for the face towards {@code direction}, or null for down */
    public static class_2746 method_10828(class_2350 direction) {
        return FACING_PROPERTIES.get(direction);
    }

    /** shouldConnectTo: the block there has a full face towards the vine */
    public static boolean method_10821(class_1922 world, class_2338 pos, class_2350 direction) {
        return class_2248.method_9501(world.method_8320(pos).method_26220(world, pos), direction.method_10153());
    }

    /** canPlaceAt: at least one of the vine's faces rests on a full block face */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        for (Map.Entry<class_2350, class_2746> entry : FACING_PROPERTIES.entrySet()) {
            if (state.method_11654(entry.getValue())
                    && method_10821(world, pos.method_10093(entry.getKey()), entry.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state.method_26184(world, pos) ? state : class_2246.field_10124.method_9564();
    }
}
