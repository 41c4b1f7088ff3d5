package net.minecraft;

/* Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player the host creates for a world and name. */

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.OptionalInt;
import java.util.Set;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private final net.minecraft.server.MinecraftServer server;
    /** interactionManager */
    public final class_3225 field_13974 = new class_3225(this);
    /** networkHandler: the play connection, set when the player joins (null before). */
    public class_3244 field_13987;
    private final class_2985 advancementTracker = new class_2985(this);
    private final List<class_2561> receivedMessages = new ArrayList<>();
    private final Set<class_3213> bossBars = new LinkedHashSet<>();
    private int permissionLevel;
    private int screenHandlerSyncId;

    public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    /** Host entry: a player with the offline-mode id for the name, standing at the position. */
    public static class_3222 create(net.minecraft.server.MinecraftServer server, class_3218 world, String name,
            double x, double y, double z) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server, world, new GameProfile(id, name));
        player.method_5808(x, y, z, 0.0f, 0.0f);
        return player;
    }

    public class_3218 method_51469() {
        return (class_3218) this.method_37908();
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    /** Host entry: the operator level of this player (0..4). */
    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    /** Messages sent to this player (printed and kept, in order). */
    public List<class_2561> getReceivedMessages() {
        return receivedMessages;
    }

    /** tick: as the game's, then a screen whose handler can no longer be used (canUse) is closed. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null && !field_7512.method_7597(this)) {
            method_7346();
        }
    }

    /** closeHandledScreen: a client playing this player is told (the close-screen packet), then the handler closes. */
    public void method_7346() {
        standin.Connection connection = standin.Connection.of(this);
        if (connection != null) {
            connection.closeScreenOnClient();
        }
        field_7512.method_7595(this);
        field_7512 = null;
    }

    /** The boss bars this player is shown (what the game's boss-bar packets put on its screen). */
    public Set<class_3213> getBossBars() {
        return bossBars;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        receivedMessages.add(message);
        System.out.println("[" + this.method_7334().getName() + (overlay ? " (action bar)" : "") + "] " + message.getString());
    }

    /** Creates the factory's screen handler for this player and keeps it as the open one; a client playing this player is told. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.method_17357(screenHandlerSyncId, this.method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        this.field_7512 = handler;
        standin.Connection connection = standin.Connection.of(this);
        if (connection != null) {
            connection.openScreen(handler, factory);
        }
        return OptionalInt.of(screenHandlerSyncId);
    }
}
