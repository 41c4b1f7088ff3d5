package net.minecraft;

/* Stand-in for Minecraft's VertexRendering (intermediary class_9974): line shapes written into a lines buffer. */

import org.joml.Matrix4f;

public class class_9974 {
    /** drawBox: the 12 edges of the box as line pairs, in the given colour. */
    public static void method_62295(class_4587 matrices, class_4588 vertexConsumers, class_238 box,
            float red, float green, float blue, float alpha) {
        float x1 = (float) box.field_1323, y1 = (float) box.field_1322, z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320, y2 = (float) box.field_1325, z2 = (float) box.field_1324;
        float[][] corners = {
                {x1, y1, z1}, {x2, y1, z1}, {x2, y1, z2}, {x1, y1, z2},
                {x1, y2, z1}, {x2, y2, z1}, {x2, y2, z2}, {x1, y2, z2}};
        int[][] edges = {{0, 1}, {1, 2}, {2, 3}, {3, 0}, {4, 5}, {5, 6}, {6, 7}, {7, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};
        Matrix4f matrix = matrices.method_23760().method_23761();
        int r = (int) (red * 255.0F), g = (int) (green * 255.0F), b = (int) (blue * 255.0F), a = (int) (alpha * 255.0F);
        for (int[] edge : edges) {
            float[] from = corners[edge[0]];
            float[] to = corners[edge[1]];
            float nx = to[0] - from[0], ny = to[1] - from[1], nz = to[2] - from[2];
            float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
            if (length > 0.0F) {
                nx /= length;
                ny /= length;
                nz /= length;
            }
            // The normals are written as computed, with no transform. The game writes them through
            // the pose's matrix entry, so that they turn with its normal matrix.
            vertexConsumers.method_22918(matrix, from[0], from[1], from[2]).method_1336(r, g, b, a).method_22914(nx, ny, nz);
            vertexConsumers.method_22918(matrix, to[0], to[1], to[2]).method_1336(r, g, b, a).method_22914(nx, ny, nz);
        }
    }
}
