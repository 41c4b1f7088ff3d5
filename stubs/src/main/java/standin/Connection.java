package standin;

/*
 * The stand-in loader's play connection between the client and a server (not a Minecraft or Fabric class). Joining
 * connects the client's player to the server (PlayerManager's connect: listed, in the overworld, the server's JOIN),
 * then sets the client's world and player and fires the client's JOIN. Payloads the client sends are handled by the
 * server's receivers before the server's next tick; payloads the server sends (kept encoded on the player's
 * connection) are decoded with their registered codec and handled by the client's receivers in the client's tick,
 * where the client player also takes its server player's state (the game's entity update packets). A handled screen
 * the server opens for the player goes to the client as the game's open-screen packet, followed by its contents (the
 * inventory packet); the client's clicks on its slots go to the server as the click-slot packet, after which the
 * server sends the contents again; the client's closing of it comes back as the close-screen packet, and the server's
 * closing of it goes to the client as the close-screen packet.
 */

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Connection {
    /** The offline name of the client's player. */
    public static final String PLAYER_NAME = "Player";

    private static final Logger LOGGER = LoggerFactory.getLogger("Connection");
    private static final List<Connection> OPEN = new CopyOnWriteArrayList<>();
    private static final Map<class_3222, Connection> BY_PLAYER = new ConcurrentHashMap<>();

    private final MinecraftServer server;
    private final class_310 client;
    private final class_3222 serverPlayer;
    private final class_634 clientHandler;
    private final Queue<class_8710> toServer = new ConcurrentLinkedQueue<>();
    /** The screen packets for the client (open, contents, close), in the order the server sent them. */
    private final Queue<ScreenPacket> screensToClient = new ConcurrentLinkedQueue<>();
    private final Queue<ClickSlot> clicks = new ConcurrentLinkedQueue<>();
    /** The sync ids of the screens the client closed. */
    private final Queue<Integer> closedScreens = new ConcurrentLinkedQueue<>();
    /** How many of the payloads on the server player's connection the client has handled. */
    private int delivered;

    private Connection(MinecraftServer server, class_310 client) {
        this.server = server;
        this.client = client;
        class_3218 overworld = server.method_30002();
        this.serverPlayer = class_3222.create(server, overworld, PLAYER_NAME, 0.5, overworld.method_8615() + 1, 0.5);
        class_638 world = new class_638(overworld);
        class_746 player = new class_746(world, serverPlayer.method_7334());
        player.copyFrom(serverPlayer);
        this.clientHandler = new class_634(this, world, player);
    }

    /**
     * The client joins the server: its player connects (the integrated server's host is that player), then the
     * client's world and player are set and the client's JOIN fires.
     */
    public static Connection join(MinecraftServer server, class_310 client) {
        Connection connection = new Connection(server, client);
        if (server.method_3724()) {
            server.setHostProfile(connection.serverPlayer.method_7334());
        }
        OPEN.add(connection);
        BY_PLAYER.put(connection.serverPlayer, connection);
        server.method_3760().connect(connection.serverPlayer);
        client.setNetworkHandler(connection.clientHandler);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection.clientHandler, new PacketSender() { }, client);
        return connection;
    }

    /** The connection of a server player, or null for a player no client plays. */
    public static Connection of(class_3222 player) {
        return BY_PLAYER.get(player);
    }

    /** Handles, on the server's thread, the payloads, slot clicks and screen closings each client sent to this server since its last tick. */
    public static void receiveOnServer(MinecraftServer server) {
        for (Connection connection : OPEN) {
            if (connection.server == server) {
                class_8710 payload;
                while ((payload = connection.toServer.poll()) != null) {
                    ServerPlayNetworking.receive(connection.serverPlayer, payload);
                }
                ClickSlot click;
                while ((click = connection.clicks.poll()) != null) {
                    connection.clickOnServer(click);
                }
                Integer syncId;
                while ((syncId = connection.closedScreens.poll()) != null) {
                    connection.closeOnServer(syncId);
                }
            }
        }
    }

    public class_3222 serverPlayer() {
        return serverPlayer;
    }

    /** The client leaves: its DISCONNECT fires, it drops its world and player, and the server removes the player. */
    public void disconnect() {
        if (!OPEN.remove(this)) {
            return;
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(clientHandler, client);
        client.setNetworkHandler(null);
        BY_PLAYER.remove(serverPlayer);
        server.method_3760().method_14611(serverPlayer);
    }

    /** Whether the server has a receiver for payloads of this id. */
    public boolean serverReceives(class_2960 id) {
        return ServerPlayNetworking.receiver(id) != null;
    }

    /** Whether the client has a receiver for payloads of this id. */
    public boolean clientReceives(class_2960 id) {
        return ClientPlayNetworking.receiver(id) != null;
    }

    /** Queues the payload for the server; its type must be registered for client-to-server play. */
    public void sendToServer(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        if (((PayloadTypeRegistry.Impl<?>) PayloadTypeRegistry.playC2S()).get(id) == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for client-to-server play");
        }
        toServer.add(payload);
    }

    /**
     * The game's open-screen packet, sent when the server opens a handled screen for this connection's player: the
     * handler's type, sync id and title and, for an extended type, the opening data encoded with the type's codec.
     */
    public void openScreen(class_1703 handler, class_3908 factory) {
        byte[] data = null;
        if (handler.method_17358() instanceof ExtendedScreenHandlerType<?, ?> type
                && factory instanceof ExtendedScreenHandlerFactory<?> opening) {
            data = encode(type, opening.getScreenOpeningData(serverPlayer));
        }
        screensToClient.add(new OpenScreen(class_7923.field_41187.method_10221(handler.method_17358()), handler.field_7763,
                factory.method_5476(), data));
        sendContents(handler);
    }

    /** The game's inventory packet: copies of the stacks of the handler's slots and of its cursor stack. */
    private void sendContents(class_1703 handler) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1735 slot : handler.field_7761) {
            stacks.add(slot.method_7677().method_7972());
        }
        screensToClient.add(new Contents(handler.field_7763, stacks, handler.method_34255().method_7972()));
    }

    /** The client's end of the inventory packet: the open handler of that sync id takes the stacks. */
    private void contentsOnClient(Contents packet) {
        class_1703 handler = clientHandler.player().field_7512;
        if (handler != null && handler.field_7763 == packet.syncId()) {
            for (int i = 0; i < packet.stacks().size(); i++) {
                handler.field_7761.get(i).method_7673(packet.stacks().get(i));
            }
            handler.method_34254(packet.cursor());
        }
    }

    /** The game's click-slot packet: the client clicked a slot of the screen of this sync id. */
    public void clickSlot(int syncId, int slot, int button, class_1713 actionType) {
        clicks.add(new ClickSlot(syncId, slot, button, actionType));
    }

    /** The server's end of the click-slot packet: the player's open handler of that sync id is clicked, and its contents go back. */
    private void clickOnServer(ClickSlot click) {
        class_1703 handler = serverPlayer.field_7512;
        if (handler != null && handler.field_7763 == click.syncId()) {
            handler.method_7593(click.slot(), click.button(), click.actionType(), serverPlayer);
            sendContents(handler);
        }
    }

    /** The game's close-screen packet from the server: it closed the player's handler. */
    public void closeScreenOnClient() {
        screensToClient.add(new CloseScreen());
    }

    @SuppressWarnings("unchecked")
    private <D> byte[] encode(ExtendedScreenHandlerType<?, D> type, Object data) {
        class_9129 buf = new class_9129(Unpooled.buffer(), server.method_30611());
        type.getPacketCodec().encode(buf, (D) data);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /**
     * The client's end of the open-screen packet: the handler is made through its type (an extended type's from the
     * decoded opening data) and becomes the client player's, and the screen HandledScreens registered for the type
     * opens; a type without a registered screen opens nothing.
     */
    @SuppressWarnings("unchecked")
    private <T extends class_1703> void openOnClient(OpenScreen packet) {
        class_3917<T> type = (class_3917<T>) class_7923.field_41187.method_63535(packet.type());
        class_3929.class_3930<T, ?> provider = class_3929.method_17540(type);
        if (provider == null) {
            LOGGER.warn("Failed to create screen for menu type: {}", packet.type());
            return;
        }
        class_746 player = clientHandler.player();
        T handler = type instanceof ExtendedScreenHandlerType<?, ?> extended
                ? (T) decodeAndCreate(extended, packet.syncId(), player.method_31548(), packet.data())
                : type.create(packet.syncId(), player.method_31548());
        player.field_7512 = handler;
        client.method_1507(provider.create(handler, player.method_31548(), packet.title()));
    }

    private <D> class_1703 decodeAndCreate(ExtendedScreenHandlerType<?, D> type, int syncId, class_1661 inventory, byte[] data) {
        return type.create(syncId, inventory, type.getPacketCodec().decode(new class_9129(Unpooled.wrappedBuffer(data), server.method_30611())));
    }

    /** The game's close-screen packet: the client closed the screen of this sync id. */
    public void closeScreen(int syncId) {
        closedScreens.add(syncId);
    }

    /** The server's end of the close-screen packet: the player's handler of that sync id closes, and none is open. */
    private void closeOnServer(int syncId) {
        class_1703 handler = serverPlayer.field_7512;
        if (handler != null && handler.field_7763 == syncId) {
            handler.method_7595(serverPlayer);
            serverPlayer.field_7512 = null;
        }
    }

    /** The client's tick: the player follows its server player, then the server's new payloads and screen packets are handled in order. */
    public void receiveOnClient() {
        clientHandler.player().copyFrom(serverPlayer);
        List<Map.Entry<class_2960, class_9129>> sent = serverPlayer.field_13987.sentPayloads();
        while (delivered < sent.size()) {
            Map.Entry<class_2960, class_9129> packet = sent.get(delivered++);
            class_8710 payload = decode(packet.getKey(), packet.getValue());
            @SuppressWarnings("unchecked")
            ClientPlayNetworking.PlayPayloadHandler<class_8710> receiver =
                    (ClientPlayNetworking.PlayPayloadHandler<class_8710>) ClientPlayNetworking.receiver(packet.getKey());
            if (receiver != null) {
                receiver.receive(payload, new ClientPlayNetworking.Context() {
                });
            }
        }
        ScreenPacket screen;
        while ((screen = screensToClient.poll()) != null) {
            if (screen instanceof OpenScreen open) {
                openOnClient(open);
            } else if (screen instanceof Contents contents) {
                contentsOnClient(contents);
            } else {
                // The client's end of the close-screen packet: its player closes the screen without telling the server.
                clientHandler.player().method_3137();
            }
        }
    }

    /** Reads a copy of the body with the server-to-client codec; bytes left over mean the reader and writer disagree. */
    private class_8710 decode(class_2960 id, class_9129 body) {
        byte[] bytes = new byte[body.readableBytes()];
        body.getBytes(body.readerIndex(), bytes);
        class_9129 buf = new class_9129(Unpooled.wrappedBuffer(bytes), server.method_30611());
        class_8710.class_9155<? super class_9129, ?> type = ((PayloadTypeRegistry.Impl<class_9129>) PayloadTypeRegistry.playS2C()).get(id);
        class_8710 payload = (class_8710) ((class_9139<? super class_9129, ?>) type.comp_2244()).decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Packet " + id + " was larger than expected, found " + buf.readableBytes()
                    + " bytes extra");
        }
        return payload;
    }

    /** The open-screen packet: the screen handler type's id, the sync id, the title and the encoded opening data (or null). */
    private record OpenScreen(class_2960 type, int syncId, class_2561 title, byte[] data) implements ScreenPacket {
    }

    /** The inventory packet: the sync id, the slots' stacks and the cursor stack. */
    private record Contents(int syncId, List<class_1799> stacks, class_1799 cursor) implements ScreenPacket {
    }

    /** The close-screen packet from the server. */
    private record CloseScreen() implements ScreenPacket {
    }

    /** A screen packet from the server to the client. */
    private interface ScreenPacket {
    }

    /** The click-slot packet: the sync id, the slot's number, the mouse button and the action. */
    private record ClickSlot(int syncId, int slot, int button, class_1713 actionType) {
    }
}
