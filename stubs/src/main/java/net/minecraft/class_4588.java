package net.minecraft;

/* Stand-in for Minecraft's VertexConsumer (intermediary class_4588): takes vertices element by element. */

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    /** vertex: starts a vertex at a position. */
    class_4588 method_22912(float x, float y, float z);

    /** color (0-255 channels) */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture */
    class_4588 method_22913(float u, float v);

    /** overlay (u, v) */
    class_4588 method_22917(int u, int v);

    /** light (packed) */
    class_4588 method_60803(int light);

    /** normal */
    class_4588 method_22914(float x, float y, float z);

    /** overlay (packed) */
    default class_4588 method_22922(int uv) {
        return method_22917(uv & 0xFFFF, uv >> 16 & 0xFFFF);
    }

    /** vertex: a position transformed by the matrix. */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f pos = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(pos.x, pos.y, pos.z);
    }

    /** vertex: a position transformed by the entry's position matrix. */
    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        return method_22918(entry.method_23761(), x, y, z);
    }

    /** normal: transformed by the entry's normal matrix and normalized. */
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f normal = entry.method_23762().transform(x, y, z, new Vector3f()).normalize();
        return method_22914(normal.x, normal.y, normal.z);
    }
}
