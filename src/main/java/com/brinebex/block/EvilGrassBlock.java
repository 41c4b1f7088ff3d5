/*
 * Random-tick behaviour for evil grass. Covered grass reverts to its evil's dirt. Uncovered grass
 * spreads through SpreadingBlock, sometimes turns one nearby exposed dirt block back into grass,
 * sometimes grows a vine, and sometimes sprouts a plant above. Sprouts appear only in the evil's
 * own biome and are capped per chunk by a count kept in EvilWorldState, which also rations thorn
 * trees by region. Hallow and Astral use their own sprout tables, while Corruption and Crimson
 * share one roll table.
 */
package com.brinebex.block;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModBlocks;
import com.brinebex.world.EvilWorldState;
import com.brinebex.world.ThornTreeGenerator;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2541;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Evil Grass Blocks
 */
public class EvilGrassBlock extends SpreadingBlock {
	/** At most this many sprouts per chunk. */
	public static final int MAX_SPROUTS_PER_CHUNK = 10;

	/** The flowers that sprout in the Hallow. */
	private static final class_2248[] HALLOW_FLOWERS = {
			class_2246.field_10226,
			class_2246.field_10573,
			class_2246.field_10315,
			class_2246.field_10156,
			class_2246.field_10554,
			class_2246.field_9995,
			class_2246.field_10548,
	};

	public EvilGrassBlock(class_4970.class_2251 settings, WorldEvil evil) {
		super(settings, evil);
	}

	/**
	 * Picks the dirt that this grass's evil reverts to and revives from.
	 */
	private class_2248 dirt() {
		return switch (evil) {
			case CORRUPTION -> ModBlocks.EBONDIRT;
			case CRIMSON -> ModBlocks.CRIMDIRT;
			case HALLOW -> ModBlocks.PEARLDIRT;
			case ASTRAL -> ModBlocks.ASTRAL_DIRT;
		};
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		class_2680 above = world.method_8320(pos.method_10084());

		// If covered, become Evil Dirt instead of spreading (vanilla behavior)
		if (above.method_26216()) {
			// Flag 2 updates clients without a neighbour update.
			world.method_8652(pos, dirt().method_9564(), 2);
		} else {
			// Spread Evil Grass
			super.method_9514(state, world, pos, random);

			// Convert nearby Evil Dirt to Evil Grass if exposed
			if (random.method_43048(4) == 0) {
				// The offset is x and z in -1..1 and y in -3..1; for example, rolls 0, 0 and 2
				// give (-1, -3, +1).
				class_2338 dirtPos = pos.method_10069(random.method_43048(3) - 1, random.method_43048(5) - 3, random.method_43048(3) - 1);

				// Dirt is revived only if the block above it does not cover it, matching the
				// revert rule above.
				if (world.method_8320(dirtPos).method_27852(dirt()) && !world.method_8320(dirtPos.method_10084()).method_26216()) {
					world.method_8652(dirtPos, this.method_9564(), 2);
				}
			}

            // Grow vine on nearby walls
			maybeGrowVine(world, pos, random);

			// Occasionally sprout a plant on top, only inside the evil's own biome and limited per chunk.
			if (random.method_43048(16) != 0) {
				return;
			}

			class_2338 top = pos.method_10084();
			if (!world.method_22347(top)) {
				return;
			}
			if (!world.method_23753(pos).method_40225(ModBiomes.key(evil))) {
				return;
			}
			EvilWorldState evilState = EvilWorldState.get(world);
			// Sprout counts are stored by the key of the chunk holding pos.
			long chunkKey = new class_1923(pos).method_8324();
			if (evilState.getSproutCount(chunkKey) >= MAX_SPROUTS_PER_CHUNK) {
				return;
			}

			boolean wasAir = world.method_22347(top);

			if (evil == WorldEvil.HALLOW) {
				sproutHallow(world, top, random);
			} else if (evil == WorldEvil.ASTRAL) {
				sproutAstral(world, top, random);
			} else {
				// Roll 0–34 gives thorns (35%), 35–46 a mushroom (12%), 47–54 field_10479 (8%),
				// 55–59 a double-tall plant (5%), 60–79 a chance of deathweed (20%), and 80–99
				// nothing.
				int roll = random.method_43048(100);
				if (roll < 35) {
					// Thorns of the evil; rarely a whole thorn tree instead.
					boolean corruption = evil == WorldEvil.CORRUPTION;
					class_2680 thorns = (corruption ? ModBlocks.CORRUPTION_THORNS : ModBlocks.CRIMSON_THORNS).method_9564();
					// The 1-in-6 check runs first, so a region is claimed only when a tree is
					// attempted. The arguments are chunk coordinates; for example, block x 37
					// gives chunk 2.
					if (random.method_43048(6) == 0
							&& evilState.tryClaimThornTreeRegion(pos.method_10263() >> 4, pos.method_10260() >> 4)) {
						// At most one thorn tree per claimed 2×2-chunk (32×32-block) region.
						ThornTreeGenerator.generate(world, top, thorns, random);
					} else {
						place(world, top, thorns);
					}
				} else if (roll < 47) {
					place(world, top, (evil == WorldEvil.CORRUPTION ? ModBlocks.VILE_MUSHROOM : ModBlocks.VICIOUS_MUSHROOM).method_9564());
				} else if (roll < 55) {
					place(world, top, class_2246.field_10479.method_9564());
				} else if (roll < 60) {
					// The double-tall plant is placed only if the block above top is also free.
					if (world.method_22347(top.method_10084())) {
						class_2320.method_10021(world, class_2246.field_10214.method_9564(), top, 2);
					}
				} else if (roll < 80) {
					if (!world.method_23886()) {
						// Returning here also skips the sprout count update, which is harmless
						// because nothing was placed.
						return;
					}

					boolean fullMoon = world.method_30273() == 0;

					// Deathweed only at night, far more likely under a full moon
					if ((fullMoon && random.method_43048(4) == 0) || random.method_43048(40) == 0) {
						place(world, top, ModBlocks.DEATHWEED.method_9564());
					}
				}
			}

			// The count rises only when something actually appeared, since place may refuse or a
			// roll may place nothing.
			if (wasAir && !world.method_22347(top)) {
				evilState.incrementSproutCount(chunkKey);
			}
		}
	}

	/** The Hallowed Grass's sprouts: mostly plants, sometimes one of the Hallow flowers. */
	private static void sproutHallow(class_3218 world, class_2338 top, class_5819 random) {
		int roll = random.method_43048(100);
		// Roll 0–44 gives field_10479 (45%), 45–64 a double-tall plant (20%), 65–79 a random
		// Hallow flower (15%), and 80–99 nothing.
		if (roll < 45) {
			place(world, top, class_2246.field_10479.method_9564());
		} else if (roll < 65) {
			if (world.method_22347(top.method_10084())) {
				class_2320.method_10021(world, class_2246.field_10214.method_9564(), top, 2);
			}
		} else if (roll < 80) {
			place(world, top, HALLOW_FLOWERS[random.method_43048(HALLOW_FLOWERS.length)].method_9564());
		}
	}

	/** The Astral only sprouts its own short grass. */
	private static void sproutAstral(class_3218 world, class_2338 top, class_5819 random) {
		// Each sprout attempt yields Astral short grass 22% of the time.
		if (random.method_43048(100) < 22) {
			place(world, top, ModBlocks.ASTRAL_SHORT_GRASS.method_9564());
		}
	}

	/**
	 * Runs on 1 tick in 24. It scans heights 1 to 3 above the grass and each horizontal direction,
	 * looking for an air cell whose next block outward carries one of two tags. It puts a vine
	 * there facing that support and returns after the first vine placed, so at most one vine grows
	 * per call.
	 */
	private void maybeGrowVine(class_3218 world, class_2338 pos, class_5819 random) {
		if (random.method_43048(24) != 0) {
			return;
		}
		for (int dy = 1; dy <= 3; dy++) {
			class_2338 base = pos.method_10086(dy);
			for (class_2350 dir : class_2350.class_2353.field_11062) {
				class_2338 vinePos = base.method_10093(dir);
				if (!world.method_22347(vinePos)) {
					continue;
				}
				class_2680 support = world.method_8320(vinePos.method_10093(dir));
				if (!support.method_26164(class_3481.field_15475) && !support.method_26164(class_3481.field_15503)) {
					continue;
				}
				class_2680 vine = class_2246.field_10597.method_9564().method_11657(
						class_2541.method_10828(dir), true);
				if (vine.method_26184(world, vinePos)) {
					world.method_8652(vinePos, vine, 2);
					return;
				}
			}
		}
	}

    /**
     * Places state only if it can survive at pos, and uses flag 2.
     */
    private static void place(class_3218 world, class_2338 pos, class_2680 state) {
        if (state.method_26184(world, pos)) {
            world.method_8652(pos, state, 2);
        }
    }
}
