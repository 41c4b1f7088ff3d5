package standin;

/*
 * The stand-in client's vertex consumers for one frame (not a Minecraft class): each render layer's consumer keeps
 * the vertex positions written to it, and the entities drawn outlined are kept, so what a frame drew can be read back;
 * nothing reaches a screen.
 */

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public final class FrameBuffers implements class_4597 {
    private final Map<class_1921, Layer> layers = new LinkedHashMap<>();
    private final List<class_1297> outlined = new ArrayList<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        return layers.computeIfAbsent(layer, key -> new Layer());
    }

    /** The vertex positions written to the layer this frame, in order. */
    public List<class_243> vertices(class_1921 layer) {
        Layer written = layers.get(layer);
        return written == null ? List.of() : written.vertices;
    }

    /** The entities drawn outlined this frame, in order. */
    public List<class_1297> outlined() {
        return outlined;
    }

    /** The entity is drawn outlined this frame. */
    public void outline(class_1297 entity) {
        outlined.add(entity);
    }

    /** Starts a new frame. */
    public void clear() {
        layers.clear();
        outlined.clear();
    }

    private static final class Layer implements class_4588 {
        private final List<class_243> vertices = new ArrayList<>();

        @Override
        public class_4588 method_22912(float x, float y, float z) {
            vertices.add(new class_243(x, y, z));
            return this;
        }

        @Override
        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            return this;
        }

        @Override
        public class_4588 method_22917(int u, int v) {
            return this;
        }

        @Override
        public class_4588 method_60803(int light) {
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            return this;
        }
    }
}
