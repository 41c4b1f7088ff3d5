package com.brinebex.block;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3922;
import net.minecraft.class_4970;

/**
 * A Cursed or Ichor Campfire: a campfire tied to one evil. It works like a vanilla campfire, but it spoils
 * what it cooks: there is a small chance of cooking a Rotten Chunk — or, for the Crimson, a Vertebrae —
 * instead of the real meal.
 */
public class EvilCampfireBlock extends class_3922 {
	/** 1 chance in this many of a meal spoiling. */
	public static final int SPOIL_ODDS = 10;

	private final WorldEvil evil;

	public EvilCampfireBlock(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings, WorldEvil evil) {
		super(emitsParticles, fireDamage, settings);
		this.evil = evil;
	}

	public WorldEvil evil() {
		return evil;
	}

	/**
	 * Called once an item has finished cooking on the campfire at {@code pos}. An evil campfire occasionally
	 * spoils the result; any other block keeps its meal.
	 */
	public static class_1799 spoil(class_1937 world, class_2338 pos, class_1799 cooked) {
		// The block at pos is read at finish time, so a campfire already replaced by another block
		// keeps its meal. One roll in SPOIL_ODDS (1 in 10) swaps the item but keeps the stack
		// count.
		return world.method_8320(pos).method_26204() instanceof EvilCampfireBlock campfire
				&& world.method_8409().method_43048(SPOIL_ODDS) == 0
				? new class_1799(spoilFor(campfire.evil()), cooked.method_7947())
				: cooked;
	}

	private static class_1792 spoilFor(WorldEvil evil) {
		// The switch has no default, so a new WorldEvil constant will not compile until it has a
		// spoil item here.
		return switch (evil) {
			case CRIMSON -> ModItems.VERTEBRAE;
			// Corruption, Hallow and Astral all spoil into the same scraps.
			case CORRUPTION, HALLOW, ASTRAL -> ModItems.ROTTEN_CHUNK;
		};
	}

	/** Whether {@code state} is an evil campfire. */
	public static boolean isEvilCampfire(class_2680 state) {
		// This matches only these two registered campfires, not every EvilCampfireBlock.
		return state.method_27852(ModBlocks.CURSED_CAMPFIRE) || state.method_27852(ModBlocks.ICHOR_CAMPFIRE);
	}
}
