package net.fabricmc.fabric.api.client.rendering.v1;

/* Stand-in for Fabric API's WorldRenderEvents: fired by the client's world rendering. */

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class WorldRenderEvents {
    /**
     * Fabric has more stages, such as LAST and END; here only AFTER_TRANSLUCENT exists.
     */
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = EventFactory.createArrayBacked(AfterTranslucent.class,
            listeners -> context -> {
                for (AfterTranslucent listener : listeners) listener.afterTranslucent(context);
            });

    private WorldRenderEvents() {
    }

    @FunctionalInterface
    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
