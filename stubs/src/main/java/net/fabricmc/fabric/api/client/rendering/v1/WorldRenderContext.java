package net.fabricmc.fabric.api.client.rendering.v1;

/* Stand-in for Fabric API's WorldRenderContext: what a world-render event hands its listeners. */

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import org.jetbrains.annotations.Nullable;

public interface WorldRenderContext {
    class_4184 camera();

    @Nullable
    class_4587 matrixStack();

    @Nullable
    class_4597 consumers();
}
