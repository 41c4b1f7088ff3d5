package net.minecraft;

/* Stand-in for Minecraft's ClientWorld (intermediary class_638): only what the mod uses. */
public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> registryKey, long seed) {
        super(registryKey, true, seed);
    }
}
