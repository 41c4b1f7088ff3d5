package net.minecraft;

/* Stand-in for Minecraft's PlayerManager (intermediary class_3324): the players on the server. */

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** getPlayerList */
    public List<class_3222> method_14571() {
        return players;
    }

    /**
     * Host entry, as onPlayerConnect: the player gets its play connection, is listed, enters its world, and Fabric's
     * JOIN event fires.
     */
    public void connect(class_3222 player) {
        player.field_13987 = new class_3244(player);
        players.add(player);
        player.method_51469().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() { }, player.method_5682());
    }

    /** remove: the player leaves the list and its world. */
    public void method_14611(class_3222 player) {
        players.remove(player);
        player.method_5650(class_1297.class_5529.field_27001);
    }
}
