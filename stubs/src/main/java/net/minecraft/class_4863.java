package net.minecraft;

/* Stand-in for Minecraft's AbstractPlantPartBlock (intermediary class_4863): a part of a long growing plant such as kelp or vines. */

public abstract class class_4863 extends class_2248 {
    protected class_4863(class_4970.class_2251 settings) {
        super(settings);
    }
}
