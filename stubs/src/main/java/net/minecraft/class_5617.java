package net.minecraft;

/* Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617): only what the mod uses. */
public interface class_5617<T extends class_1297> {
    /** Stand-in for EntityRendererFactory.Context. */
    public static class class_5618 {
    }
}
