package net.minecraft;

/* Stand-in for Minecraft's SpawnEggItem (intermediary class_1826): names the mob type it spawns. */
public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }
}
