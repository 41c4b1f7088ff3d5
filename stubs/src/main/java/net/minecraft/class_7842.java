package net.minecraft;

/* Stand-in for Minecraft's TextWidget (intermediary class_7842): a line of text sized to its message. */
public class class_7842 extends class_339 {
    private final class_327 textRenderer;
    private int textColor = 0xFFFFFF;

    public class_7842(class_2561 message, class_327 textRenderer) {
        super(0, 0, textRenderer.method_1727(message.getString()), textRenderer.field_2000, message);
        this.textRenderer = textRenderer;
    }

    /** setTextColor */
    public class_7842 method_46438(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawn from the left edge and untrimmed, whereas Minecraft's TextWidget centres the text
        // and trims overflow.
        context.method_51439(textRenderer, method_25369(), method_46426(), method_46427(), textColor, true);
    }
}
