package net.minecraft;

/* Stand-in for Minecraft's VertexRendering (intermediary class_9974): only what the mod uses. */
public class class_9974 {
}
