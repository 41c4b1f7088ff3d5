package net.fabricmc.fabric.api.object.builder.v1.block.type;

/* Stand-in for Fabric API's BlockSetTypeBuilder: builds and registers a block set type like an existing one. */

import net.minecraft.class_2960;
import net.minecraft.class_8177;

public final class BlockSetTypeBuilder {
    private BlockSetTypeBuilder() {
    }

    /** A builder that starts from the settings of {@code setType}. */
    public static BlockSetTypeBuilder copyOf(class_8177 setType) {
        return new BlockSetTypeBuilder();
    }

    /** Builds the type named by {@code id} without registering it. */
    public class_8177 build(class_2960 id) {
        return new class_8177(id.toString());
    }

    /** Builds the type named by {@code id} and registers it. */
    public class_8177 register(class_2960 id) {
        return class_8177.method_49232(build(id));
    }
}
