package net.minecraft;

/* Stand-in for Minecraft's BlockRenderView (intermediary class_1920): a block view the client draws from. */
public interface class_1920 extends class_1922 {
}
