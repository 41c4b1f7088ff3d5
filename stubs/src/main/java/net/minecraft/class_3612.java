package net.minecraft;

/* Stand-in for Minecraft's Fluids (intermediary class_3612): the vanilla fluids, registered under their ids. */
public class class_3612 {
    /** EMPTY */
    public static final class_3611 field_15906 = register("empty", new Plain(true));
    /** FLOWING_WATER */
    public static final class_3611 field_15909 = register("flowing_water", new Plain(false));
    /** WATER */
    public static final class_3611 field_15910 = register("water", new Plain(false));
    /** FLOWING_LAVA */
    public static final class_3611 field_15907 = register("flowing_lava", new Plain(false));
    /** LAVA */
    public static final class_3611 field_15908 = register("lava", new Plain(false));

    private static class_3611 register(String id, class_3611 fluid) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), fluid);
    }

    /** Host: a fluid that does not flow; the host has no fluid physics. */
    private static final class Plain extends class_3611 {
        private final boolean empty;

        Plain(boolean empty) {
            this.empty = empty;
        }

        @Override
        protected boolean method_15794() {
            return empty;
        }
    }
}
