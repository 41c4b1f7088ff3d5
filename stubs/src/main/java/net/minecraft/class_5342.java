package net.minecraft;

/* Stand-in for Minecraft's LootConditionType (intermediary class_5342): only what the mod uses. */
public record class_5342(com.mojang.serialization.MapCodec<? extends class_5341> comp_1882) {
}
