/*
 * A fence gate tied to one evil; every state is randomly ticked and each tick forwards its
 * position and evil to SpreadingBlock.trySpread, while opening, closing and the wood type behave
 * as in the stock gate.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** A fence gate belonging to one evil. Keeps the stock fence gate behaviour and adds
 *  spreading on random ticks (see {@code SpreadingBlock.trySpread}). */
public class SpreadingFenceGateBlock extends class_2349 {
    /**
     * Decoding always yields a corruption gate using wood type field_21676, whatever the instance
     * was made with.
     */
    public static final MapCodec<SpreadingFenceGateBlock> CODEC = class_2349.method_54094(settings ->
        new SpreadingFenceGateBlock(class_4719.field_21676, settings, WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingFenceGateBlock(class_4719 woodType, class_4970.class_2251 settings, WorldEvil evil) {
        super(woodType, settings);
        this.evil = evil;
    }

    /**
     * Cast through the raw type because the generic codec types are invariant.
     */
    @Override
    public MapCodec<class_2349> method_53969() { return (MapCodec<class_2349>) (MapCodec) CODEC; }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
