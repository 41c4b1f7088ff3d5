package net.fabricmc.fabric.api.object.builder.v1.block.type;

/* Stand-in for Fabric API's WoodTypeBuilder: builds and registers a wood type like an existing one. */

import net.minecraft.class_2960;
import net.minecraft.class_4719;
import net.minecraft.class_8177;

public final class WoodTypeBuilder {
    private WoodTypeBuilder() {
    }

    /** A builder that starts from the settings of {@code woodType}. */
    public static WoodTypeBuilder copyOf(class_4719 woodType) {
        return new WoodTypeBuilder();
    }

    /** Builds the type named by {@code id} with block set {@code setType}, without registering it. */
    public class_4719 build(class_2960 id, class_8177 setType) {
        return new class_4719(id.toString(), setType);
    }

    /** Builds the type named by {@code id} with block set {@code setType} and registers it. */
    public class_4719 register(class_2960 id, class_8177 setType) {
        return class_4719.method_24027(build(id, setType));
    }
}
