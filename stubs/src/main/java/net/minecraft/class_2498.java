/*
 * Builds every listed group with volume and pitch 1 and sound ids block.<name>.<action>, such as
 * block.stone.step; vanilla has many more groups.
 */
package net.minecraft;

/* Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498): the sounds a block makes, with volume and pitch. */
public class class_2498 {
    /** STONE */
    public static final class_2498 field_11544 = of("stone");
    /** WOOD */
    public static final class_2498 field_11547 = of("wood");
    /** GRAVEL */
    public static final class_2498 field_11529 = of("gravel");
    /** GRASS */
    public static final class_2498 field_11535 = of("grass");
    /** WOOL */
    public static final class_2498 field_11543 = of("wool");
    /** SAND */
    public static final class_2498 field_11526 = of("sand");
    /** SNOW */
    public static final class_2498 field_11548 = of("snow");
    /** GLASS */
    public static final class_2498 field_11537 = of("glass");
    /** LANTERN */
    public static final class_2498 field_17734 = of("lantern");
    /** BASALT */
    public static final class_2498 field_22143 = of("basalt");
    /** NETHERRACK */
    public static final class_2498 field_22145 = of("netherrack");
    /** AMETHYST_BLOCK */
    public static final class_2498 field_27197 = of("amethyst_block");
    /** AMETHYST_CLUSTER */
    public static final class_2498 field_27198 = of("amethyst_cluster");
    /** POWDER_SNOW */
    public static final class_2498 field_27884 = of("powder_snow");
    /** DEEPSLATE */
    public static final class_2498 field_29033 = of("deepslate");
    /** MUD */
    public static final class_2498 field_37640 = of("mud");

    /**
     * Vanilla reads these through getters such as getVolume; this stub has none.
     */
    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
            class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"),
                sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String action) {
        return class_3414.method_47908(class_2960.method_60656("block." + name + "." + action));
    }
}
