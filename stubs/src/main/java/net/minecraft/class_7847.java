package net.minecraft;

/* Stand-in for Minecraft's Positioner (intermediary class_7847): where a widget sits in its layout cell. */
public interface class_7847 {
    /** alignHorizontalCenter */
    class_7847 method_46467();

    /** Stand-in for Positioner.Impl: keeps the horizontal alignment (0 left, 0.5 centre). */
    public static class class_7848 implements class_7847 {
        float horizontalAlignment;

        @Override
        public class_7847 method_46467() {
            this.horizontalAlignment = 0.5F;
            return this;
        }
    }
}
