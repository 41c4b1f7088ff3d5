package net.minecraft;

/* Stand-in for Minecraft's TextRenderer (intermediary class_327): measures text; every character is 6 pixels wide here. */
public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
