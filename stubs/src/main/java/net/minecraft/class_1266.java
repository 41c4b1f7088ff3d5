package net.minecraft;

/* Stand-in for Minecraft's LocalDifficulty (intermediary class_1266): the difficulty at a place and time. */
public class class_1266 {
    private final class_1267 globalDifficulty;
    private final long timeOfDay;
    private final long inhabitedTime;
    private final float moonSize;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.globalDifficulty = difficulty;
        this.timeOfDay = timeOfDay;
        this.inhabitedTime = inhabitedTime;
        this.moonSize = moonSize;
    }
}
