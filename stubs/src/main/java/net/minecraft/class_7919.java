package net.minecraft;

/* Stand-in for Minecraft's Tooltip (intermediary class_7919): the text shown when hovering a widget. */
public class class_7919 {
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    /** of */
    public static class_7919 method_47407(class_2561 content) {
        return new class_7919(content);
    }
}
