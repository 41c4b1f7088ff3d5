package net.minecraft;

/* Stand-in for Minecraft's ServerChunkLoadingManager (intermediary class_3898): loads chunks and sends them to players. */

import java.util.List;

public class class_3898 {
    /** sendChunkBiomePackets: no players are connected over a network here, so nothing is sent. */
    public void method_49421(List<class_2791> chunks) {
    }
}
