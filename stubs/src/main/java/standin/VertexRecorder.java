package standin;

/* Host helper, not a Minecraft class: a VertexConsumerProvider that keeps every vertex drawn into it, per render layer, for the host and tests to read back. */

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_1921;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public final class VertexRecorder implements class_4597 {
    /** One vertex as given: position (already transformed), ARGB colour, texture uv, packed overlay and light, normal. */
    public static final class Vertex {
        public float x, y, z;
        public int color = 0xFFFFFFFF;
        public float u, v;
        public int overlay;
        public int light;
        public float normalX, normalY, normalZ;
    }

    private final Map<class_1921, Buffer> buffers = new LinkedHashMap<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        return buffers.computeIfAbsent(layer, l -> new Buffer());
    }

    /** The layers asked for so far, in first-asked order. */
    public Set<class_1921> layers() {
        return Collections.unmodifiableSet(buffers.keySet());
    }

    /** The vertices drawn into a layer (empty if it was never asked for). */
    public List<Vertex> vertices(class_1921 layer) {
        Buffer buffer = buffers.get(layer);
        return buffer == null ? List.of() : Collections.unmodifiableList(buffer.vertices);
    }

    private static final class Buffer implements class_4588 {
        private final List<Vertex> vertices = new ArrayList<>();
        private Vertex current;

        @Override
        public class_4588 method_22912(float x, float y, float z) {
            current = new Vertex();
            current.x = x;
            current.y = y;
            current.z = z;
            vertices.add(current);
            return this;
        }

        @Override
        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            current.color = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            current.u = u;
            current.v = v;
            return this;
        }

        @Override
        public class_4588 method_22917(int u, int v) {
            current.overlay = u & 0xFFFF | (v & 0xFFFF) << 16;
            return this;
        }

        @Override
        public class_4588 method_60803(int light) {
            current.light = light;
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            current.normalX = x;
            current.normalY = y;
            current.normalZ = z;
            return this;
        }
    }
}
