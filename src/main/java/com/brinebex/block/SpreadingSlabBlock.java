/*
 * A slab tied to one evil that keeps the stock slab shapes and states, is randomly ticked in every
 * state, and spreads on each tick through SpreadingBlock.trySpread with its own evil.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** A slab belonging to one evil. Keeps the stock slab behaviour and adds spreading on
 *  random ticks (see {@code SpreadingBlock.trySpread}). */
public class SpreadingSlabBlock extends class_2482 {
    /**
     * Decoding always rebuilds a corruption slab from the settings.
     */
    public static final MapCodec<SpreadingSlabBlock> CODEC = class_2248.method_54094(settings ->
        new SpreadingSlabBlock(settings, WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingSlabBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    @Override
    public MapCodec<? extends class_2482> method_53969() { return CODEC; }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A double slab is one block, so it spreads no more often than a single slab.
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
