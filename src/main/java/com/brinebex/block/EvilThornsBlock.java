/*
 * A thorn plant that roots on listed grounds, on a thorn below, or beside a thorn, and stores six
 * per-face connection flags plus an age. withConnections, using joins for each face, recomputes
 * all six flags on placement, after every neighbour change and for each grown block. Random ticks
 * add one thorn above or beside with age one higher until MAX_HEIGHT, and touching it hurts
 * non-evil living entities and removes it on the server.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.registry.ModTags;

import net.minecraft.class_10225;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Thorny bramble block with per-face connections. It roots in evil ground (or a couple of
 * vanilla ground tags), grows upward on random ticks and sometimes branches sideways, and
 * hurts living entities that are not evil mobs when they touch it, breaking in the process.
 */
public class EvilThornsBlock extends class_2261 {
	/**
	 * Rebuilds the block from settings alone; returned by method_53969.
	 */
	public static final MapCodec<EvilThornsBlock> CODEC = class_2261.method_54094(EvilThornsBlock::new);

	/**
	 * Vanilla per-direction boolean properties; each is true when that face joins its neighbour,
	 * as decided by joins.
	 */
	public static final class_2746 NORTH = class_2741.field_12489;
	public static final class_2746 EAST = class_2741.field_12487;
	public static final class_2746 SOUTH = class_2741.field_12540;
	public static final class_2746 WEST = class_2741.field_12527;
	public static final class_2746 UP = class_2741.field_12519;
	public static final class_2746 DOWN = class_2741.field_12546;
	/**
	 * Age counts growth steps from the rooted thorn, 0 to MAX_HEIGHT; a thorn at MAX_HEIGHT stops
	 * growing.
	 */
	public static final class_2758 AGE = class_2758.method_11867("age", 0, EvilThornsBlock.MAX_HEIGHT);

	/**
	 * In sixteenths of a block: inset one pixel on x and z (1 to 15) and on the top only (0 to
	 * 15).
	 */
	private static final class_265 SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 15.0, 15.0);

	public static final int MAX_HEIGHT = 8;
	/** On average one growth attempt per this many random ticks. */
	public static final int GROW_INVERSE_CHANCE = 6;

	public EvilThornsBlock(class_4970.class_2251 settings) {
		super(settings);
		this.method_9590(this.method_9564()
				.method_11657(NORTH, false)
				.method_11657(EAST, false)
				.method_11657(SOUTH, false)
				.method_11657(WEST, false)
				.method_11657(UP, false)
				.method_11657(DOWN, false)
				.method_11657(AGE, 0));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(NORTH, EAST, SOUTH, WEST, UP, DOWN, AGE);
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		return withConnections(this.method_9564(), ctx.method_8045(), ctx.method_8037());
	}

	/**
	 * A thorn that can no longer stand turns into air, which in turn can remove thorns resting on
	 * it; otherwise only the connection flags are refreshed.
	 */
	@Override
	protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
			class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (!state.method_26184(world, pos)) {
			return class_2246.field_10124.method_9564();
		}
		return withConnections(state, world, pos);
	}

	private class_2680 withConnections(class_2680 state, class_4538 world, class_2338 pos) {
		return state
				.method_11657(NORTH, this.joins(world, pos.method_10095(), class_2350.field_11043, pos))
				.method_11657(SOUTH, this.joins(world, pos.method_10072(), class_2350.field_11035, pos))
				.method_11657(EAST, this.joins(world, pos.method_10078(), class_2350.field_11034, pos))
				.method_11657(WEST, this.joins(world, pos.method_10067(), class_2350.field_11039, pos))
				.method_11657(UP, this.joins(world, pos.method_10084(), class_2350.field_11036, pos))
				.method_11657(DOWN, this.joins(world, pos.method_10074(), class_2350.field_11033, pos));
	}

	/**
	 * Any neighbouring thorn joins, except a side neighbour when both it and this block sit on
	 * thorns, so two side-by-side columns stay unlinked; a non-thorn joins only on the down face,
	 * and only if its top face is solid and full.
	 */
	private boolean joins(class_4538 world, class_2338 neighborPos, class_2350 from, class_2338 ourPos) {
		class_2680 neighbor = world.method_8320(neighborPos);
		if (neighbor.method_27852(this)) {
			if (from.method_10166().method_10179()) {
				boolean weHaveThornBelow = world.method_8320(ourPos.method_10074()).method_27852(this);
				boolean neighborHasThornBelow = world.method_8320(neighborPos.method_10074()).method_27852(this);
				if (weHaveThornBelow && neighborHasThornBelow) {
					return false;
				}
			}
			return true;
		}
		return from == class_2350.field_11033 && neighbor.method_26206(world, neighborPos, class_2350.field_11036);
	}

	@Override
	public MapCodec<? extends class_2261> method_53969() {
		return CODEC;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	/**
	 * Rooting ground: another thorn, the evil ground tag or either of two vanilla block tags.
	 */
	@Override
	protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
		return floor.method_27852(this)
				|| floor.method_26164(ModTags.EVIL_GROUND)
				|| floor.method_26164(class_3481.field_29822)
				|| floor.method_26164(class_3481.field_15466);
	}

	/**
	 * Besides the superclass rooting check, a thorn below or any horizontal thorn neighbour is
	 * enough, which is what lets a sideways branch stand over air.
	 */
	@Override
	protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		if (super.method_9558(state, world, pos)) {
			return true;
		}
		if (world.method_8320(pos.method_10074()).method_27852(this)) {
			return true;
		}
		for (class_2350 dir : class_2350.class_2353.field_11062) {
			if (world.method_8320(pos.method_10093(dir)).method_27852(this)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		return true;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// nextInt(6) is 0 on about one tick in six; other ticks do nothing.
		if (random.method_43048(GROW_INVERSE_CHANCE) != 0) {
			return;
		}

		int currentAge = state.method_11654(AGE);
		if (currentAge >= MAX_HEIGHT) {
			return;
		}

		class_2338 up = pos.method_10084();
		// Growth stops entirely unless the cell above is air.
		if (!world.method_22347(up)) {
			return;
		}

		class_2338 target = up;
		int nextAge = currentAge + 1;
		// With no thorn underneath, sideways growth is tried half the time instead of a quarter;
		// such a thorn tries it on about 1 random tick in 12 (1/6 × 1/2).
		boolean isBranch = !world.method_8320(pos.method_10074()).method_27852(this);
		int horizontalChance = isBranch ? 2 : 4;
		if (random.method_43048(horizontalChance) == 0) {
			class_2350 side = class_2350.class_2353.field_11062.method_10183(random);
			class_2338 sideways = pos.method_10093(side);
			// If the chosen side is occupied, the target stays the cell above, already known to be
			// air.
			if (world.method_22347(sideways)) {
				target = sideways;
				nextAge = currentAge + 1;
			}
		}

		if (world.method_22347(target)) {
			class_2680 grown = withConnections(this.method_9564().method_11657(AGE, nextAge), world, target);
			if (grown.method_26184(world, target)) {
				// Flag 2 sends the change to clients.
				world.method_8652(target, grown, 2);
			}
		}
	}

	/**
	 * Collision runs on both sides, but only server worlds damage and remove; a non-living entity
	 * such as a dropped item leaves the thorn in place.
	 */
	@Override
	protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
		// Evil mobs are not hurt by thorns.
		if (entity.method_5864().method_20210(ModTags.EVIL_MOBS)) {
			return;
		}
		// Deal 1.0 damage and break the thorn without drops.
		if (world instanceof class_3218 serverWorld && entity instanceof class_1309 living) {
			living.method_64397(serverWorld, world.method_48963().method_48826(), 1.0f);
			world.method_22352(pos, false);
		}
	}
}
