package net.minecraft;

/* Stand-in for Minecraft's PressableWidget (intermediary class_4264): a widget that is pressed when clicked. */
public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** onPress */
    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    /** The host draws no button face. */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
