package net.minecraft;

/* Stand-in for Minecraft's StructureWorldAccess (intermediary class_5281): a server world access. */
public interface class_5281 extends class_5425 {
}
