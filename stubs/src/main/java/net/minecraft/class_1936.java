package net.minecraft;

/* Stand-in for Minecraft's WorldAccess (intermediary class_1936): a world that can be changed, with its clock and server. */
public interface class_1936 extends class_4538, class_1924, class_10225 {
    /** getLevelProperties */
    class_5217 method_8401();

    /** getDifficulty */
    class_1267 method_8407();

    /** getLocalDifficulty */
    class_1266 method_8404(class_2338 pos);

    /** getRandom */
    class_5819 method_8409();

    /** getServer */
    net.minecraft.server.MinecraftServer method_8503();

    /** playSound: sounds are not played by the stand-in host. */
    void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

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

    /** breakBlock */
    boolean method_22352(class_2338 pos, boolean drop);

    /** spawnEntity */
    boolean method_8649(class_1297 entity);
}
