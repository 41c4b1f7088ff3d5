package net.fabricmc.fabric.api.networking.v1;

/* Stand-in for Fabric API's ServerPlayNetworking: payload receivers on the server and sending to a player. */

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    /** Registers the handler for payloads of this type coming from clients; false if one is already there. */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                                     PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** A stand-in client accepts every payload type registered for server-to-client play. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return ((PayloadTypeRegistry.Impl<?>) PayloadTypeRegistry.playS2C()).get(type.comp_2242()) != null;
    }

    /** Checks the payload's type is registered; no client is connected in the stand-in, so nothing travels. */
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        if (((PayloadTypeRegistry.Impl<?>) PayloadTypeRegistry.playS2C()).get(id) == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for server-to-client play");
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver learns about where a payload came from. */
    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
