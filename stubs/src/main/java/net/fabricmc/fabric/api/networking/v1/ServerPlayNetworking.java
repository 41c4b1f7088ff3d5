package net.fabricmc.fabric.api.networking.v1;

/* Stand-in for Fabric API's ServerPlayNetworking: payload receivers on the server and sending to a player. */

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;
import standin.Connection;
import standin.RegistryManager;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    /** Registers the handler for payloads of this type coming from clients; false if one is already there. */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                                     PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /**
     * Whether the player's client has a receiver for this payload type; a player the stand-in client does not play
     * accepts every type registered for server-to-client play.
     */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        Connection client = Connection.of(player);
        if (client != null) {
            return client.clientReceives(type.comp_2242());
        }
        return ((PayloadTypeRegistry.Impl<?>) PayloadTypeRegistry.playS2C()).get(type.comp_2242()) != null;
    }

    /** Host entry: the receiver registered for the payload id, or null. */
    public static synchronized PlayPayloadHandler<?> receiver(class_2960 id) {
        return RECEIVERS.get(id);
    }

    /**
     * Encodes the payload with its registered server-to-client codec, as it travels, and hands the bytes to the
     * player's connection (kept there; no client reads them in the stand-in).
     */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_8710.class_9155<?, ?> type = ((PayloadTypeRegistry.Impl<?>) PayloadTypeRegistry.playS2C()).get(id);
        if (type == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for server-to-client play");
        }
        if (player.field_13987 != null) {
            class_9129 body = new class_9129(Unpooled.buffer(), RegistryManager.INSTANCE);
            ((class_9139<class_9129, class_8710>) type.comp_2244()).encode(body, payload);
            player.field_13987.sendPayload(id, body);
        }
    }

    /**
     * Host entry: a payload arrives from the player's client. It is encoded and decoded with its registered
     * client-to-server codec, as it travels, and the global receiver for its type (if any) handles it.
     */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_8710.class_9155<?, ?> type = ((PayloadTypeRegistry.Impl<?>) PayloadTypeRegistry.playC2S()).get(id);
        if (type == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for client-to-server play");
        }
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) type.comp_2244();
        class_9129 buf = new class_9129(Unpooled.buffer(), RegistryManager.INSTANCE);
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        PlayPayloadHandler<class_8710> handler;
        synchronized (ServerPlayNetworking.class) {
            handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        }
        if (handler != null) {
            MinecraftServer server = player.method_5682();
            handler.receive(received, new Context() {
                @Override
                public MinecraftServer server() {
                    return server;
                }

                @Override
                public class_3222 player() {
                    return player;
                }
            });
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
