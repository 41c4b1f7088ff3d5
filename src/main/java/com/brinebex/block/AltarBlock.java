package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;
import com.brinebex.screen.AltarScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The evil's altar: used by a player, it opens the altar's crafting screen, where only the
 * recipes of this altar's evil can be made.
 */
public class AltarBlock extends class_2248 {
    /**
     * The codec carries no evil, so every altar it builds is a corruption altar. Crimson altars
     * come only from the two-argument constructor.
     */
    public static final MapCodec<AltarBlock> CODEC = class_2248.method_54094(
            settings -> new AltarBlock(settings, WorldEvil.CORRUPTION));

    private final WorldEvil evil;

    public AltarBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_3965 hit) {
        // The screen is opened by the server only; the client just reports the use as handled.
        if (!world.field_9236) {
            player.method_17355(new ExtendedScreenHandlerFactory<Integer>() {
                @Override
                public Integer getScreenOpeningData(class_3222 opener) {
                    // The client's handler is rebuilt from this: the altar's evil as its ordinal.
                    return evil.ordinal();
                }

                @Override
                public class_2561 method_5476() {
                    return AltarBlock.this.method_9518();
                }

                @Override
                public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 user) {
                    // The server's handler is tied to this altar, so it closes when the altar is
                    // gone or the player walks away.
                    return new AltarScreenHandler(syncId, inventory, evil.ordinal(),
                            class_3914.method_17392(world, pos));
                }
            });
        }
        return class_1269.field_5812;
    }
}
