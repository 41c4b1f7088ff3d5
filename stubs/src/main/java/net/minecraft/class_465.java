package net.minecraft;

/* Stand-in for Minecraft's HandledScreen (intermediary class_465): a container screen centred on its background, drawn over its handler's slots, whose clicks click them. */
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

    /**
     * mouseClicked: the widgets first; then a left (0) or right (1) click on a slot clicks it, a shift-click as a quick
     * move, else as a pickup.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        class_1735 slot = slotAt(mouseX, mouseY);
        if (slot == null || button > 1) {
            return false;
        }
        method_2383(slot, slot.field_7874, button, method_25442() ? class_1713.field_7794 : class_1713.field_7790);
        return true;
    }

    /** The handler's slot whose 16x16 square is under the mouse, or null. */
    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873;
            double y = mouseY - field_2800 - slot.field_7872;
            if (x >= 0 && x < 16 && y >= 0 && y < 16) {
                return slot;
            }
        }
        return null;
    }

    /** onMouseClick: the client's interaction manager clicks the slot for the player. */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        field_22787.field_1761.method_2906(field_2797.field_7763, slotId, button, actionType, field_22787.field_1724);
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
