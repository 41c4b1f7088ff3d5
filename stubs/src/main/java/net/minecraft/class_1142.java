package net.minecraft;

/* Stand-in for Minecraft's MusicTracker (intermediary class_1142): the vanilla music player; the stand-in plays none. */
public class class_1142 {
    /** stop: stops the vanilla track (none plays here). */
    public void method_4859() {
    }
}
