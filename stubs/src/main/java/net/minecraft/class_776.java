package net.minecraft;

/* Stand-in for Minecraft's BlockRenderManager (intermediary class_776): draws block states; the host has no block models, so nothing is drawn. */
public class class_776 {
    /** renderBlockAsEntity */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
    }
}
