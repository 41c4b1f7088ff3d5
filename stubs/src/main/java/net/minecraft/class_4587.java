package net.minecraft;

/* Stand-in for Minecraft's MatrixStack (intermediary class_4587): only what the mod uses. */
public class class_4587 {
    /** Stand-in for MatrixStack.Entry. */
    public static final class class_4665 {
    }
}
