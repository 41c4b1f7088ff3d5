/*
 * A button tied to one evil: random ticks are switched on for every state, and each one forwards
 * the position, evil and random source to SpreadingBlock.trySpread, so it spreads at the same
 * configured rate as full spreading blocks.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8177;

/**
 * A button belonging to one evil. Keeps the stock button behaviour and adds spreading on
 * random ticks (see {@code SpreadingBlock.trySpread}).
 */
public class SpreadingButtonBlock extends class_2269 {
    /**
     * Decoding always yields a corruption button with set type field_42823 and 30 press ticks.
     */
    public static final MapCodec<SpreadingButtonBlock> CODEC = class_2269.method_54094(settings ->
        new SpreadingButtonBlock(class_8177.field_42823, 30, settings, WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingButtonBlock(class_8177 setType, int pressTicks, class_4970.class_2251 settings, WorldEvil evil) {
        super(setType, pressTicks, settings);
        this.evil = evil;
    }

    /**
     * Generics are invariant, so the codec is cast through the raw type.
     */
    @Override
    public MapCodec<class_2269> method_53969() { return (MapCodec<class_2269>) (MapCodec) CODEC; }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
