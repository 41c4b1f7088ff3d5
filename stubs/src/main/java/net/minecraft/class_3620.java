/*
 * Map colours as constants, each pairing an id with a 0xRRGGBB value in two public final fields.
 */
package net.minecraft;

/* Stand-in for Minecraft's MapColor (intermediary class_3620): a block's colour on maps (id and RGB). */
public class class_3620 {
    /** CLEAR */
    public static final class_3620 field_16008 = new class_3620(0, 0);
    /** PALE_GREEN */
    public static final class_3620 field_15999 = new class_3620(1, 0x7FB238);
    /** PALE_YELLOW */
    public static final class_3620 field_15986 = new class_3620(2, 0xF7E9A3);
    /** BRIGHT_RED */
    public static final class_3620 field_16002 = new class_3620(4, 0xFF0000);
    /** PALE_PURPLE */
    public static final class_3620 field_16016 = new class_3620(5, 0xA0A0FF);
    /** IRON_GRAY */
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    /** DARK_GREEN */
    public static final class_3620 field_16004 = new class_3620(7, 0x007C00);
    /** WHITE */
    public static final class_3620 field_16022 = new class_3620(8, 0xFFFFFF);
    /** DIRT_BROWN */
    public static final class_3620 field_16000 = new class_3620(10, 0x976D4D);
    /** STONE_GRAY */
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);
    /** WATER_BLUE */
    public static final class_3620 field_16019 = new class_3620(12, 0x4040FF);
    /** OAK_TAN */
    public static final class_3620 field_15996 = new class_3620(13, 0x8F7748);
    /** YELLOW */
    public static final class_3620 field_16010 = new class_3620(18, 0xE5E533);
    /** PINK */
    public static final class_3620 field_16030 = new class_3620(20, 0xF27FA5);
    /** GRAY */
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C);
    /** CYAN */
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99);
    /** PURPLE */
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2);
    /** RED */
    public static final class_3620 field_16020 = new class_3620(28, 0x993333);
    /** EMERALD_GREEN */
    public static final class_3620 field_16001 = new class_3620(33, 0x00D93A);
    /** SPRUCE_BROWN */
    public static final class_3620 field_16017 = new class_3620(34, 0x815631);
    /** DARK_RED */
    public static final class_3620 field_16012 = new class_3620(35, 0x700200);
    /** TERRACOTTA_PURPLE */
    public static final class_3620 field_16029 = new class_3620(46, 0x7A4958);

    /** id */
    public final int field_16021;
    /** color */
    public final int field_16011;

    /**
     * Unlike the game's MapColor, which rejects ids outside 0 to 63 and records each colour in a
     * table by id, this constructor only stores the two values.
     */
    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
