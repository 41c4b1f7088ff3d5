package net.minecraft;

/* Stand-in for Minecraft's HandledScreen (intermediary class_465): a container screen centred on its background, drawn over its handler's slots. */
public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    /** handler */
    protected final T field_2797;
    /** backgroundWidth, backgroundHeight */
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    /** titleX, titleY */
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    /** x, y: the background's top-left corner. */
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    /** init: centres the background. */
    @Override
    protected void method_25426() {
        this.field_2776 = (field_22789 - field_2792) / 2;
        this.field_2800 = (field_22790 - field_2779) / 2;
    }

    /** render: the background, the widgets, then the foreground at the background's corner. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2388(context, mouseX - field_2776, mouseY - field_2800);
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
    }

    /** drawMouseoverTooltip: the tooltip of the hovered slot's stack; the host draws no tooltips. */
    protected void method_2380(class_332 context, int x, int y) {
    }

    /** close: the client's player closes its handler (telling the server), then the screen goes. */
    @Override
    public void method_25419() {
        if (field_22787 != null && field_22787.field_1724 != null) {
            field_22787.field_1724.method_7346();
        }
        super.method_25419();
    }

    public T method_17577() {
        return field_2797;
    }
}
