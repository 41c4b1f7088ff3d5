package net.minecraft;

/* Stand-in for Minecraft's EquipmentAsset (intermediary class_10394): the value type of equipment asset keys. */
public interface class_10394 {
}
