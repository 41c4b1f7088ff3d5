package standin;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1845;

/** Host helper (not a Minecraft class): builds the brewing recipe registry, firing Fabric's BUILD event on its builder. */
public final class Brewing {
    private Brewing() {
    }

    public static class_1845 create() {
        class_1845.class_9665 builder = new class_1845.class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        return builder.method_59702();
    }
}
