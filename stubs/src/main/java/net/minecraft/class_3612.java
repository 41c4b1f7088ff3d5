package net.minecraft;

import java.util.function.Supplier;

/* Stand-in for Minecraft's Fluids (intermediary class_3612): the vanilla fluids, registered under their ids. */
public class class_3612 {
    /** EMPTY */
    public static final class_3611 field_15906 = register("empty", new Plain(true, false, 0, () -> class_2246.field_10124.method_9564()));
    /** FLOWING_WATER */
    public static final class_3611 field_15909 = register("flowing_water", new Plain(false, false, 7, () -> class_2246.field_10382.method_9564()));
    /** WATER */
    public static final class_3611 field_15910 = register("water", new Plain(false, true, 8, () -> class_2246.field_10382.method_9564()));
    /** FLOWING_LAVA */
    public static final class_3611 field_15907 = register("flowing_lava", new Plain(false, false, 7, () -> class_2246.field_10164.method_9564()));
    /** LAVA */
    public static final class_3611 field_15908 = register("lava", new Plain(false, true, 8, () -> class_2246.field_10164.method_9564()));

    private static class_3611 register(String id, class_3611 fluid) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), fluid);
    }

    /** Host: a fluid with a fixed level and block; the host does not let fluids flow. */
    private static final class Plain extends class_3611 {
        private final boolean empty;
        private final boolean still;
        private final int level;
        private final Supplier<class_2680> block;

        Plain(boolean empty, boolean still, int level, Supplier<class_2680> block) {
            this.empty = empty;
            this.still = still;
            this.level = level;
            this.block = block;
        }

        @Override
        protected boolean method_15794() {
            return empty;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return still;
        }

        @Override
        public int method_15779(class_3610 state) {
            return level;
        }

        @Override
        protected class_2680 method_15790(class_3610 state) {
            return block.get();
        }
    }
}
