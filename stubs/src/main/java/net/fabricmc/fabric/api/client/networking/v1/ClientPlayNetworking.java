package net.fabricmc.fabric.api.client.networking.v1;

/* Stand-in for Fabric API's ClientPlayNetworking: payload receivers on the client and sending to the server. */

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    /** Registers the handler for payloads of this type coming from the server; false if one is already there. */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                                     PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** Whether the client is connected and the server has a receiver for this payload type. */
    public static boolean canSend(class_8710.class_9154<?> type) {
        class_634 handler = networkHandler();
        return handler != null && handler.connection().serverReceives(type.comp_2242());
    }

    /** Sends the payload to the server, encoded with its registered codec. */
    public static void send(class_8710 payload) {
        class_634 handler = networkHandler();
        if (handler == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        handler.connection().sendToServer(payload);
    }

    /** Host entry: the receiver registered for the payload id, or null. */
    public static synchronized PlayPayloadHandler<?> receiver(class_2960 id) {
        return RECEIVERS.get(id);
    }

    private static class_634 networkHandler() {
        class_310 client = class_310.method_1551();
        return client == null ? null : client.method_1562();
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver learns about where a payload arrived. */
    public interface Context {
    }
}
