package net.minecraft;

/* Stand-in for Minecraft's OptionsScreen (intermediary class_429): the Options menu; none of the game's own options are shown. */
public class class_429 extends class_437 {
    private final class_437 parent;

    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43471("options.title"));
        this.parent = parent;
    }

    /** close: back to the screen it was opened from. */
    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
