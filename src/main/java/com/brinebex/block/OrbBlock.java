/*
 * An orb block that forwards its own breaking to BossSummons.onOrbBroken, passing the server
 * world, position, its evil and the breaking player, then runs the normal break handling. One
 * class serves both evils; the factory methods choose which.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;
import com.brinebex.boss.BossSummons;

import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/** The evil's orb: a small block whose breaking is reported to {@link BossSummons}. */
public class OrbBlock extends class_2248 {
    /**
     * The codec always rebuilds a corruption orb, whatever evil the instance was made with.
     */
    public static final MapCodec<OrbBlock> CODEC = class_2248.method_54094(
            settings -> new OrbBlock(settings, WorldEvil.CORRUPTION));

    /**
     * An 8-pixel cube centred in the block: 4 to 12 on every axis.
     */
    private static final class_265 SHAPE = class_2248.method_9541(4, 4, 4, 12, 12, 12);

    private final WorldEvil evil;

    public OrbBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    public static OrbBlock corruption(class_4970.class_2251 settings) {
        return new OrbBlock(settings, WorldEvil.CORRUPTION);
    }

    public static OrbBlock crimson(class_4970.class_2251 settings) {
        return new OrbBlock(settings, WorldEvil.CRIMSON);
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The break is reported only on the server, so the client side never triggers it; super
        // runs either way and supplies the returned state.
        if (world instanceof class_3218 serverWorld) {
            BossSummons.onOrbBroken(serverWorld, pos, evil, player);
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
            class_3726 context) {
        return SHAPE;
    }
}
