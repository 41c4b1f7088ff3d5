package net.minecraft;

/* Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): only what the mod uses. */
public interface class_4597 {
}
