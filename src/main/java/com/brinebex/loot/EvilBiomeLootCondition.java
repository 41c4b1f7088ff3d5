/*
 * Loot condition that passes when the block at the loot origin lies in the biome that
 * ModBiomes.key maps the configured WorldEvil to. It can also require ModSpawnRestrictions to
 * report that position as underground. "require_underground" is optional and decodes to false when
 * absent.
 */
package com.brinebex.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModLootConditions;
import com.brinebex.registry.ModSpawnRestrictions;

import net.minecraft.class_181;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;

public record EvilBiomeLootCondition(WorldEvil evil, boolean requireUnderground) implements class_5341 {

    public static final MapCodec<EvilBiomeLootCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            WorldEvil.CODEC.fieldOf("evil").forGetter(EvilBiomeLootCondition::evil),
            Codec.BOOL.optionalFieldOf("require_underground", false).forGetter(EvilBiomeLootCondition::requireUnderground)
    ).apply(instance, EvilBiomeLootCondition::new));

    @Override
    public class_5342 method_29325() {
        return ModLootConditions.EVIL_BIOME;
    }

    @Override
    public boolean test(class_47 context) {
        class_243 origin = context.method_65013(class_181.field_24424);
        // Without an origin parameter there is no position to test, so the condition fails rather
        // than passing.
        if (origin == null) {
            return false;
        }
        class_3218 world = context.method_299();
        class_2338 pos = class_2338.method_49638(origin);
        if (!world.method_23753(pos).method_40225(ModBiomes.key(evil))) {
            return false;
        }
        // The check short-circuits. With requireUnderground false the underground check is skipped
        // and any position in the biome passes; with true, both tests must hold.
        return !requireUnderground || ModSpawnRestrictions.isUnderground(world, pos);
    }
}
