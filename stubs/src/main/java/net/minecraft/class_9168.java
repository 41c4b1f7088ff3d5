package net.minecraft;

/* Stand-in for Minecraft's SpawnLocation (intermediary class_9168): where a spawn position is acceptable. */
public interface class_9168 {
    boolean method_56552(class_4538 world, class_2338 pos, class_1299<?> entityType);
}
