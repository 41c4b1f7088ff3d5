/*
 * Loot condition that passes when the isAstrumDeusDefeated flag of EvilWorldState matches the
 * boolean decoded from the required "defeated" field. The flag is read from the world the server
 * returns from method_30002, not from the world the loot is rolled in.
 */
package com.brinebex.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brinebex.registry.ModLootConditions;
import com.brinebex.world.EvilWorldState;

import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;

public record AstrumDeusDefeatedLootCondition(boolean defeated) implements class_5341 {

    public static final MapCodec<AstrumDeusDefeatedLootCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.BOOL.fieldOf("defeated").forGetter(AstrumDeusDefeatedLootCondition::defeated)
    ).apply(instance, AstrumDeusDefeatedLootCondition::new));

    @Override
    public class_5342 method_29325() {
        return ModLootConditions.ASTRUM_DEUS_DEFEATED;
    }

    @Override
    public boolean test(class_47 context) {
        class_3218 serverWorld = context.method_299();
        // With no server the boss counts as undefeated: "defeated": false passes and "defeated":
        // true fails.
        if (serverWorld.method_8503() == null) {
            return !defeated;
        }
        return EvilWorldState.get(serverWorld.method_8503().method_30002()).isAstrumDeusDefeated() == defeated;
    }
}
