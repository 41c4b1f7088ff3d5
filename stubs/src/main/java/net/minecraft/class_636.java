package net.minecraft;

/* Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): the client player's actions toward the server. */
public class class_636 {
    private final class_634 networkHandler;

    public class_636(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    /** clickSlot: the click runs on the player's open handler here at once, and goes to the server as the click-slot packet. */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        player.field_7512.method_7593(slotId, button, actionType, player);
        networkHandler.connection().clickSlot(syncId, slotId, button, actionType);
    }
}
