package net.minecraft;

/* Stand-in for Minecraft's WorldAccess (intermediary class_1936): a world that can be changed, with its clock and server. */
public interface class_1936 extends class_4538, class_1924, class_10225 {
    /** getLevelProperties */
    class_5217 method_8401();

    /** getDifficulty */
    class_1267 method_8407();

    /** getMoonPhase: 0 (full moon) to 7, advancing each day. */
    default int method_30273() {
        return (int) (Math.floorDiv(method_8401().method_217(), 24000L) % 8L + 8L) % 8;
    }

    /** setBlockState */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** setBlockState, notifying neighbours and listeners */
    default boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }
}
