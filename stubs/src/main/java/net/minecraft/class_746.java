package net.minecraft;

/*
 * Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the local player in the client world. It
 * follows its server player (the position, effect and equipment packets), copied on each client tick.
 */

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    /** Host entry: takes the server player's position, rotation, health, status effects and equipment. */
    public void copyFrom(class_3222 player) {
        this.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        this.method_6033(player.method_6032());
        this.method_6088().clear();
        for (class_1293 effect : player.method_6026()) {
            this.method_6088().put(effect.method_5579(), new class_1293(effect));
        }
        for (class_1304 slot : class_1304.values()) {
            this.method_5673(slot, player.method_6118(slot).method_7972());
        }
    }

    /** closeHandledScreen: the server is told (the close-screen packet) and no handler is open here. */
    public void method_7346() {
        if (field_7512 != null) {
            class_310.method_1551().method_1562().connection().closeScreen(field_7512.field_7763);
            field_7512 = null;
        }
    }

    /** closeScreen: the server closed the handler (the close-screen packet), so it closes here untold, and the screen goes. */
    public void method_3137() {
        field_7512 = null;
        class_310.method_1551().method_1507(null);
    }
}
