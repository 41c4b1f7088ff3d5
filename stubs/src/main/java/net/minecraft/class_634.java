package net.minecraft;

/* Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): the client's end of the play connection. */

import standin.Connection;

public class class_634 {
    private final Connection connection;
    private final class_638 world;
    private final class_746 player;

    public class_634(Connection connection, class_638 world, class_746 player) {
        this.connection = connection;
        this.world = world;
        this.player = player;
    }

    /** getWorld */
    public class_638 method_2890() {
        return world;
    }

    /** Host entry: the local player of this connection. */
    public class_746 player() {
        return player;
    }

    /** Host entry: the connection to the server. */
    public Connection connection() {
        return connection;
    }

    /** Host entry: handles what the server sent since the last client tick. */
    public void tick() {
        connection.receiveOnClient();
    }
}
