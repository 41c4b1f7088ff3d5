/*
 * Loot condition that passes when the isSecretEvilBossDefeated flag of EvilWorldState equals the
 * required "defeated" field. The flag is read from the server's method_30002 world, whatever world
 * the loot is rolled in.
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

public record SecretEvilBossLootCondition(boolean defeated) implements class_5341 {

    public static final MapCodec<SecretEvilBossLootCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.BOOL.fieldOf("defeated").forGetter(SecretEvilBossLootCondition::defeated)
    ).apply(instance, SecretEvilBossLootCondition::new));

    @Override
    public class_5342 method_29325() {
        return ModLootConditions.SECRET_EVIL_BOSS;
    }

    @Override
    public boolean test(class_47 context) {
        class_3218 serverWorld = context.method_299();
        if (serverWorld.method_8503() == null) {
            // With no server the boss counts as undefeated: "defeated": false passes and
            // "defeated": true fails.
            return !defeated;
        }
        return EvilWorldState.get(serverWorld.method_8503().method_30002()).isSecretEvilBossDefeated() == defeated;
    }
}
