package net.minecraft;

/* Stand-in for Minecraft's ClickableWidget (intermediary class_339): a widget with a message that a left click reaches while active and visible. */

import java.util.function.Consumer;
import org.jetbrains.annotations.Nullable;

public abstract class class_339 implements class_4068, class_364, class_8021, class_6379 {
    /** width, height */
    protected int field_22758;
    protected int field_22759;
    private int x;
    private int y;
    private class_2561 message;
    /** active: false greys the widget out and ignores clicks. */
    public boolean field_22763 = true;
    /** visible */
    public boolean field_22764 = true;
    @Nullable
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /**
     * Renders only the widget body. The stored tooltip is never shown, unlike the game, which
     * draws it on hover.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setTooltip */
    public void method_47400(@Nullable class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** onClick */
    public void method_25348(double mouseX, double mouseY) {
    }

    /**
     * Runs onClick without a button-press sound, unlike the game's widget, which plays one before
     * onClick.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && button == 0 && method_25405(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public int method_25368() {
        return field_22758;
    }

    @Override
    public int method_25364() {
        return field_22759;
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        consumer.accept(this);
    }
}
