package net.minecraft;

/* Stand-in for Minecraft's SpawnLocationTypes (intermediary class_9169): the spawn locations the mod names. */
public interface class_9169 {
    /** On the ground: the block below has a collision shape and the space itself has none. */
    class_9168 field_48745 = (world, pos, type) -> {
        class_2338 below = pos.method_10074();
        return !world.method_8320(below).method_26220(world, below).method_1110()
                && world.method_8320(pos).method_26220(world, pos).method_1110();
    };
}
