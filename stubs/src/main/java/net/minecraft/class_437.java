package net.minecraft;

/* Stand-in for Minecraft's Screen (intermediary class_437): a GUI screen with its child widgets, initialized at the window's size. */

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import org.jetbrains.annotations.Nullable;

public abstract class class_437 implements class_364, class_4068 {
    /** title */
    protected final class_2561 field_22785;
    /** children: the elements that take input. */
    private final List<class_364> field_22786 = new ArrayList<>();
    /** drawables: what render draws. */
    private final List<class_4068> field_33816 = new ArrayList<>();
    /** client */
    @Nullable
    protected class_310 field_22787;
    /** width, height */
    public int field_22789;
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    private boolean initialized;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): the first call builds the widgets, later ones only reposition them. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        if (!initialized) {
            method_25426();
            initialized = true;
            // Fabric's AFTER_INIT, once the widgets are built (a later init keeps them, added ones included).
            ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
        } else {
            method_48640();
        }
    }

    /**
     * Host entry (Fabric's Screens.getButtons): a live list of the screen's clickable widgets; a widget added to
     * it becomes one of the screen's children and drawables.
     */
    public List<class_339> buttons() {
        return new AbstractList<>() {
            @Override
            public class_339 get(int index) {
                return widgets().get(index);
            }

            @Override
            public int size() {
                return widgets().size();
            }

            @Override
            public void add(int index, class_339 widget) {
                field_22786.add(widget);
                field_33816.add(widget);
            }

            private List<class_339> widgets() {
                List<class_339> widgets = new ArrayList<>();
                for (class_364 child : field_22786) {
                    if (child instanceof class_339 widget) {
                        widgets.add(widget);
                    }
                }
                return widgets;
            }
        };
    }

    /** init: builds the widgets. */
    protected void method_25426() {
    }

    /** refreshWidgetPositions */
    protected void method_48640() {
    }

    /** tick */
    public void method_25393() {
    }

    /** removed: the screen was replaced or closed. */
    public void method_25432() {
    }

    /** close: back to no screen. */
    public void method_25419() {
        if (field_22787 != null) {
            field_22787.method_1507(null);
        }
    }

    /** addDrawableChild */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        field_33816.add(drawableElement);
        field_22786.add(drawableElement);
        return drawableElement;
    }

    /** hasShiftDown */
    public static boolean method_25442() {
        return class_310.method_1551() != null && class_310.method_1551().shiftDown;
    }

    /** mouseClicked: offered to the children in order until one takes it. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : field_22786) {
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : field_33816) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
