package net.minecraft;

/* Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): the client player's actions toward the server. */

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_636 {
    private static final Logger LOGGER = LoggerFactory.getLogger("ClientPlayerInteractionManager");

    private final class_634 networkHandler;

    public class_636(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    /**
     * clickSlot: the click runs on the player's open handler here at once, and goes to the server as the click-slot
     * packet; a click in a handler that is not the open one is ignored.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        class_1703 handler = player.field_7512;
        if (handler == null || handler.field_7763 != syncId) {
            LOGGER.warn("Ignoring click in mismatching container. Click in {}, player has {}.", syncId,
                    handler == null ? null : handler.field_7763);
            return;
        }
        handler.method_7593(slotId, button, actionType, player);
        networkHandler.connection().clickSlot(syncId, slotId, button, actionType);
    }
}
