/*
 * Loot condition that passes when WorldEvil.forSeed, given the seed of the server's method_30002
 * world, returns the same value as the configured "evil" field.
 */
package com.brinebex.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModLootConditions;

import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;

public record WorldEvilLootCondition(WorldEvil evil) implements class_5341 {

    public static final MapCodec<WorldEvilLootCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            WorldEvil.CODEC.fieldOf("evil").forGetter(WorldEvilLootCondition::evil)
    ).apply(instance, WorldEvilLootCondition::new));

    @Override
    public class_5342 method_29325() {
        return ModLootConditions.WORLD_EVIL;
    }

    @Override
    public boolean test(class_47 context) {
        long seed = context.method_299().method_8503().method_30002().method_8412();
        // The seed is the only input, so neither the loot position nor the world the roll happens
        // in affects the outcome.
        return WorldEvil.forSeed(seed) == evil;
    }
}
