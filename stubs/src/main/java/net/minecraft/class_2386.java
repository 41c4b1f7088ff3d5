package net.minecraft;

/* Stand-in for Minecraft's IceBlock (intermediary class_2386): ice; it melts only in light, which the host does not model. */

public class class_2386 extends class_2248 {
    public class_2386(class_4970.class_2251 settings) {
        super(settings);
    }
}
