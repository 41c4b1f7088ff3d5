package net.minecraft;

/* Stand-in for Minecraft's VertexConsumer (intermediary class_4588): only what the mod uses. */
public interface class_4588 {
}
