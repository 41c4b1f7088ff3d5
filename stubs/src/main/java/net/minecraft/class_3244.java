package net.minecraft;

/* Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): a player's play connection. */

import java.util.ArrayList;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import java.util.List;
import java.util.Map;

public class class_3244 {
    /** player */
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    private final List<Map.Entry<class_2960, class_9129>> sentPayloads = new ArrayList<>();

    /** Host entry: a custom payload sent on this connection, as its id and its encoded body. */
    public void sendPayload(class_2960 id, class_9129 body) {
        sentPayloads.add(Map.entry(id, body));
    }

    /** Host entry: the custom payloads sent on this connection, in order. */
    public List<Map.Entry<class_2960, class_9129>> sentPayloads() {
        return sentPayloads;
    }

    /** Host entry, as the interact-entity packet's attack: Fabric's AttackEntityCallback, then the player's attack unless it answered. */
    public class_1269 attackEntity(class_1297 target) {
        class_1269 event = AttackEntityCallback.EVENT.invoker().interact(field_14140, field_14140.method_37908(), class_1268.field_5808, target, null);
        if (event != class_1269.field_5811) {
            return event;
        }
        field_14140.method_7324(target);
        return class_1269.field_5812;
    }

    /** Host entry, as the interact-entity packet's interact: Fabric's UseEntityCallback, then the player's interact unless it answered. */
    public class_1269 interactEntity(class_1297 target, class_1268 hand) {
        class_1269 event = UseEntityCallback.EVENT.invoker().interact(field_14140, field_14140.method_37908(), hand, target, null);
        if (event != class_1269.field_5811) {
            return event;
        }
        return field_14140.method_7287(target, hand);
    }

    /** Host entry, as the player-action packet's release-use-item: the player stops using its item (a bow shoots). */
    public void releaseUseItem() {
        field_14140.method_6075();
    }

    /** getPlayer */
    public class_3222 method_32311() {
        return field_14140;
    }
}
