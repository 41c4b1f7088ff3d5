package net.minecraft;

/* Stand-in for Minecraft's CraftingScreen (intermediary class_479): the crafting table's screen, its grid above the player's inventory. */
public class class_479 extends class_465<class_1714> {
    public class_479(class_1714 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    /** drawBackground: the host draws no screen art. */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
