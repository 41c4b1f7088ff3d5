/*
 * A fence tied to one evil, randomly ticked in every state, whose ticks run
 * SpreadingBlock.trySpread from its position with its evil while the stock connection logic is
 * left unchanged.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_2354;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** A fence belonging to one evil. Keeps the stock fence behaviour and adds spreading on
 *  random ticks (see {@code SpreadingBlock.trySpread}). */
public class SpreadingFenceBlock extends class_2354 {
    /**
     * Decoding always rebuilds a corruption fence from the settings.
     */
    public static final MapCodec<SpreadingFenceBlock> CODEC = class_2354.method_54094(settings ->
        new SpreadingFenceBlock(settings, WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingFenceBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    /**
     * The raw-type cast lets the subclass codec match the superclass return type.
     */
    @Override
    public MapCodec<class_2354> method_53969() { return (MapCodec<class_2354>) (MapCodec) CODEC; }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
