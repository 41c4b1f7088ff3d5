package net.minecraft;

/* Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617): makes an entity renderer from a context. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    /** Stand-in for EntityRendererFactory.Context: what renderers are built with (here only the dispatcher). */
    public static class class_5618 {
        private final class_898 renderDispatcher;

        public class_5618(class_898 renderDispatcher) {
            this.renderDispatcher = renderDispatcher;
        }

        /** getRenderDispatcher */
        public class_898 method_32166() {
            return renderDispatcher;
        }
    }
}
