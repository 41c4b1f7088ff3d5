package net.minecraft;

/* Stand-in for Minecraft's ServerBossBar (intermediary class_3213): a boss bar with the players who see it. */

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    public class_3213(class_2561 displayName, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(UUID.randomUUID(), displayName, color, style);
    }

    /** addPlayer */
    public void method_14088(class_3222 player) {
        if (players.add(player)) {
            player.getBossBars().add(this);
        }
    }

    /** removePlayer */
    public void method_14089(class_3222 player) {
        if (players.remove(player)) {
            player.getBossBars().remove(this);
        }
    }

    /** clearPlayers */
    public void method_14094() {
        players.forEach(player -> player.getBossBars().remove(this));
        players.clear();
    }

    /** setVisible */
    public void method_14091(boolean visible) {
        // This stub only stores the flag, whereas the game also sends each player the bar's add or
        // remove packet.
        this.visible = visible;
    }

    /** getPlayers */
    public Collection<class_3222> method_14092() {
        return Collections.unmodifiableSet(players);
    }
}
