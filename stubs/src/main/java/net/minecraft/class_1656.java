package net.minecraft;

/* Stand-in for Minecraft's PlayerAbilities (intermediary class_1656): only the creative-mode flag. */
public class class_1656 {
    public boolean field_7477;
}
