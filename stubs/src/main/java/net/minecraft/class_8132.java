package net.minecraft;

/* Stand-in for Minecraft's ThreePartsLayoutWidget (intermediary class_8132): a screen-sized layout with a header, a body and a footer, each centred. */

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8132 implements class_8133 {
    private final class_437 screen;
    /**
     * These heights are fixed at 33 here, whereas Minecraft's ThreePartsLayoutWidget lets the
     * header and footer heights be set.
     */
    private final int headerHeight = 33;
    private final int footerHeight = 33;
    private final List<class_8021> header = new ArrayList<>();
    private final List<class_8021> body = new ArrayList<>();
    private final List<class_8021> footer = new ArrayList<>();

    public class_8132(class_437 screen) {
        this.screen = screen;
    }

    /** addHeader: the title as a text widget. */
    public void method_57726(class_2561 text, class_327 textRenderer) {
        header.add(new class_7842(text, textRenderer));
    }

    /** addBody */
    public <T extends class_8021> T method_48999(T widget) {
        body.add(widget);
        return widget;
    }

    /** addFooter */
    public <T extends class_8021> T method_48996(T widget) {
        footer.add(widget);
        return widget;
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) {
        header.forEach(consumer);
        body.forEach(consumer);
        footer.forEach(consumer);
    }

    /** Header centred in the top band, footer in the bottom band, body centred between them (never above the header). */
    @Override
    public void method_48222() {
        class_8133.super.method_48222();
        int width = screen.field_22789;
        int height = screen.field_22790;
        for (class_8021 widget : header) {
            widget.method_48229((width - widget.method_25368()) / 2, (headerHeight - widget.method_25364()) / 2);
        }
        int bodyHeight = height - headerHeight - footerHeight;
        for (class_8021 widget : body) {
            int y = headerHeight + Math.max((bodyHeight - widget.method_25364()) / 2, 0);
            widget.method_48229((width - widget.method_25368()) / 2, y);
        }
        for (class_8021 widget : footer) {
            widget.method_48229((width - widget.method_25368()) / 2, height - footerHeight + (footerHeight - widget.method_25364()) / 2);
        }
    }

    @Override
    public void method_46421(int x) {
    }

    @Override
    public void method_46419(int y) {
    }

    @Override
    public int method_46426() {
        return 0;
    }

    @Override
    public int method_46427() {
        return 0;
    }

    @Override
    public int method_25368() {
        return screen.field_22789;
    }

    @Override
    public int method_25364() {
        return screen.field_22790;
    }
}
