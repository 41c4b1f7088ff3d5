/*
 * Stacks added widgets top to bottom in one column, spacing apart, each shifted across the
 * column's width by its alignment.
 */
package net.minecraft;

/* Stand-in for Minecraft's DirectionalLayoutWidget (intermediary class_8667): widgets stacked in one column, with spacing. */

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8667 implements class_8133 {
    private final List<class_8021> widgets = new ArrayList<>();
    private final List<Float> alignments = new ArrayList<>();
    private final class_7847.class_7848 mainPositioner = new class_7847.class_7848();
    private int spacing;
    private int x;
    private int y;
    private int width;
    private int height;

    private class_8667() {
    }

    /** vertical */
    public static class_8667 method_52741() {
        return new class_8667();
    }

    /** spacing */
    public class_8667 method_52735(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /** getMainPositioner: the placement that widgets added from now on take. */
    public class_7847 method_52740() {
        return mainPositioner;
    }

    /** add */
    public <T extends class_8021> T method_52736(T widget) {
        widgets.add(widget);
        // Only the horizontal alignment is kept, so margins and vertical alignment have no effect
        // here, unlike the game, which keeps a copy of the whole positioner.
        alignments.add(mainPositioner.horizontalAlignment);
        return widget;
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) {
        widgets.forEach(consumer);
    }

    /** Column as wide as its widest widget; each widget placed by its alignment, one below the other. */
    @Override
    public void method_48222() {
        class_8133.super.method_48222();
        width = 0;
        for (class_8021 widget : widgets) {
            width = Math.max(width, widget.method_25368());
        }
        int cursor = y;
        for (int i = 0; i < widgets.size(); i++) {
            class_8021 widget = widgets.get(i);
            widget.method_48229(x + Math.round((width - widget.method_25368()) * alignments.get(i)), cursor);
            cursor += widget.method_25364() + spacing;
        }
        height = widgets.isEmpty() ? 0 : cursor - spacing - y;
    }

    @Override
    public void method_46421(int x) {
        int dx = x - this.x;
        method_48227(child -> child.method_46421(child.method_46426() + dx));
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        int dy = y - this.y;
        method_48227(child -> child.method_46419(child.method_46427() + dy));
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
        return width;
    }

    @Override
    public int method_25364() {
        return height;
    }
}
