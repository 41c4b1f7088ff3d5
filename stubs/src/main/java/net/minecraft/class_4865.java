package net.minecraft;

/* Stand-in for Minecraft's AbstractPlantStemBlock (intermediary class_4865): the growing tip of a long plant. */

public abstract class class_4865 extends class_4863 {
    protected class_4865(class_4970.class_2251 settings) {
        super(settings);
    }
}
