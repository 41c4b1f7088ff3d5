package com.brinebex.client.render;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Death effect: beams radiating from a point, growing in number, length and width as the
 * progress advances, and fading out over the last part of it. A fixed random seed keeps
 * the beam directions the same every frame.
 */
public final class DeathBeams {

    private static final float FADE_AT = 0.8f;
    private static final int COUNT = 60;

    public static void render(class_4587 matrices, float progress, class_4597 vertexConsumers, int red, int green, int blue) {
        // fade to nothing over the progress after FADE_AT
        float fade = Math.min(progress > FADE_AT ? (progress - FADE_AT) / (1f - FADE_AT) : 0f, 1f);
        // Reseeded on every call, so the same progress always draws the same beams.
        class_5819 rand = class_5819.method_43049(432L);
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23593());
        matrices.method_22903();
        matrices.method_46416(0f, -1f, -2f);
        float length;
        float width;
        int tipAlpha;
        // The count grows with progress squared: progress = 0.5 gives 22 beams and progress = 1
        // gives 60. Past 1, the count keeps rising while the fade stays capped at 1.
        int count = (int) ((progress + progress * progress) / 2f * COUNT);
        for (int beam = 0; beam < count; beam++) {
            // Rotations build on the previous beam's with no reset, so adding or removing a random
            // draw changes every later beam.
            matrices.method_22907(class_7833.field_40714.rotationDegrees(rand.method_43057() * 360f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(rand.method_43057() * 360f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(rand.method_43057() * 360f));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(rand.method_43057() * 360f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(rand.method_43057() * 360f));
            // The progress * 90 term turns the whole burst as progress advances.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(rand.method_43057() * 360f + progress * 90f));
            // Length runs from 5 to 25 and width from 1 to 3, growing by up to 10 and 2 while
            // fading.
            length = rand.method_43057() * 20f + 5f + fade * 10f;
            width = rand.method_43057() * 2f + 1f + fade * 2f;
            Matrix4f positionMatrix = matrices.method_23760().method_23761();
            // At progress = 0.9, fade is 0.5 and tipAlpha is 127. The far corners always get 0 as
            // their last colour value.
            tipAlpha = (int) (255f * (1f - fade));
            // Three triangles, each made of the tip and two of the three far corners, form the
            // sides of one beam.
            tip(buffer, positionMatrix, red, green, blue, tipAlpha);
            edge(buffer, positionMatrix, -0.866f * width, length, width);
            edge(buffer, positionMatrix, 0.866f * width, length, width);
            tip(buffer, positionMatrix, red, green, blue, tipAlpha);
            edge(buffer, positionMatrix, 0.866f * width, length, width);
            edge(buffer, positionMatrix, 0f, length, -width);
            tip(buffer, positionMatrix, red, green, blue, tipAlpha);
            edge(buffer, positionMatrix, 0f, length, -width);
            edge(buffer, positionMatrix, -0.866f * width, length, width);
        }
        matrices.method_22909();
    }

    private static void tip(class_4588 buffer, Matrix4f matrix, int red, int green, int blue, int alpha) {
        buffer.method_22918(matrix, 0f, 0f, 0f).method_1336(red, green, blue, alpha);
    }

    private static void edge(class_4588 buffer, Matrix4f matrix, float x, float y, float z) {
        buffer.method_22918(matrix, x, y, 0.5f * z).method_1336(255, 129, 28, 0);
    }

    private DeathBeams() {
    }
}
