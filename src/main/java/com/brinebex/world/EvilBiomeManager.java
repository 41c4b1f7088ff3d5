package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBiomes;

import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5742;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Tracks and manages chunks that have been corrupted by evil terrain
 * modification (not just biome changes).
 *
 * <p>Thresholds for biome flip are computed per chunk from the number of
 * solid columns in the chunk. We track evil columns individually so
 * purification can decrement and reverse the flip when a purification
 * threshold is crossed.
 */
public final class EvilBiomeManager {

	/** Fixed threshold constant; the runtime threshold is computed per chunk. */
	public static final int BIOME_FLIP_THRESHOLD = 256;

	/**
	 * Called when a column is converted by evil. Marks the chunk as evil
	 * once the corrupted column count reaches the flip threshold.
	 */
	public static void onCorrupted(class_3218 world, class_2338 pos, WorldEvil evil) {
		EvilWorldState state = EvilWorldState.get(world);
		class_1923 cp = new class_1923(pos);
		// Once a chunk is evil, further corruption no longer counts.
		long key = cp.method_8324();
		if (state.isEvilChunk(key)) return;
		int count = state.incrementColumnCount(key, pos.method_10263(), pos.method_10260());
		if (count >= flipThreshold(world, cp)) {
			state.markEvil(key, evil);
			paintChunkBiome(world, cp, evil);
		}
	}

	/** Per-chunk flip threshold, computed from the number of solid columns. */
	public static int flipThreshold(class_3218 world, class_1923 cp) {
		EvilWorldState state = EvilWorldState.get(world);
		// The solid-column count is only supplied through the lambda, so the scan runs only when
		// the state asks for it.
		return state.flipThreshold(cp.method_8324(), () -> countSolidColumns(world, cp));
	}

	/** Count the columns inside a chunk whose heightmap top lies above the world bottom. */
	private static int countSolidColumns(class_3218 world, class_1923 cp) {
		int solid = 0;
		int minY = world.method_31607();
		for (int dx = 0; dx < 16; dx++) {
			for (int dz = 0; dz < 16; dz++) {
				int wx = cp.method_8326() + dx;
				int wz = cp.method_8328() + dz;
				int topY = world.method_8624(class_2902.class_2903.field_13202, wx, wz);
				if (topY > minY) solid++;
			}
		}
		return solid;
	}

	/** Forcibly corrupt a chunk biome immediately. */
	public static void forceEvil(class_3218 world, class_1923 cp, WorldEvil evil) {
		EvilWorldState state = EvilWorldState.get(world);
		long key = cp.method_8324();
		// Skipping evil chunks keeps an already-remembered original biome from being overwritten.
		if (state.isEvilChunk(key)) return;
		state.markEvil(key, evil);
		paintChunkBiome(world, cp, evil);
	}

	/**
	 * Called when a column is purified by purity. When the purified count
	 * crosses the flip threshold, this chunk is restored to its
	 * pre-corruption biome and removed from the evil chunk set.
	 */
	public static void onPurified(class_3218 world, class_2338 pos) {
		EvilWorldState state = EvilWorldState.get(world);
		class_1923 cp = new class_1923(pos);
		long key = cp.method_8324();
		// In a chunk that has not flipped, purification takes back a corruption count. In an evil
		// chunk it counts toward restoring the biome, using the same threshold.
		if (!state.isEvilChunk(key)) {
			state.decrementColumnCount(key, pos.method_10263(), pos.method_10260());
			return;
		}
		int pureCount = state.incrementPurifiedColumn(key, pos.method_10263(), pos.method_10260());
		if (pureCount >= flipThreshold(world, cp)) {
			// Restores before clearEvil, while the chunk's stored data still belongs to this
			// chunk.
			restoreChunkBiome(world, cp, state);
			state.clearEvil(key);
		}
	}

	/** Replace the biome of all columns in a chunk with [evil] variant. */
	public static void paintChunkBiome(class_3218 world, class_1923 cp, WorldEvil evil) {
		class_2791 chunk = world.method_8497(cp.field_9181, cp.field_9180);
		// Must be sampled before painting. Afterwards the centre would read as the evil biome,
		// sampleBiomeId would return null, and nothing useful would be remembered.
		EvilWorldState.get(world).rememberOriginalBiome(cp.method_8324(), sampleBiomeId(world, cp));
		class_6880<class_1959> biome = world.method_30349()
				.method_30530(class_7924.field_41236)
				.method_46747(ModBiomes.key(evil));
		applyBiome(world, chunk, biome);
	}

	/**
	 * Restore the chunk to the biome it had before corruption: the one
	 * remembered when corruption started, else a natural biome resampled
	 * from the current generator, else plains as an absolute last resort.
	 */
	private static void restoreChunkBiome(class_3218 world, class_1923 cp, EvilWorldState state) {
		class_6880<class_1959> biome = null;
		String id = state.getOriginalBiome(cp.method_8324());
		if (id != null) {
			// An unparsable id yields null here and falls through to resampling.
			class_2960 rl = class_2960.method_12829(id);
			if (rl != null) {
				biome = world.method_30349()
						.method_30530(class_7924.field_41236)
						.method_46746(class_5321.method_29179(class_7924.field_41236, rl))
						.orElse(null);
			}
		}
		if (biome == null) biome = naturalBiome(world, cp);
		applyBiome(world, world.method_8497(cp.field_9181, cp.field_9180), biome);
	}

	/** Resample the generator's biome at the chunk centre, at sea level. */
	private static class_6880<class_1959> naturalBiome(class_3218 world, class_1923 cp) {
		try {
			// Biome coordinates are quarter resolution, so block coordinates are shifted down by
			// method_33100. Generator failures fall back to plains.
			return world.method_14178().method_12129().method_12098()
					.method_38109(
							class_5742.method_33100(cp.method_33940()),
							class_5742.method_33100(world.method_8615()),
							class_5742.method_33100(cp.method_33942()),
							world.method_14178().method_41248().method_42371());
		} catch (RuntimeException ignored) {
			// fall back to plains below
		}
		return world.method_30349().method_30530(class_7924.field_41236).method_46747(class_1972.field_9451);
	}

	private static void applyBiome(class_3218 world, class_2791 chunk, class_6880<class_1959> biome) {
		// Paint every column in the chunk.
		var sampler = world.method_14178().method_41248().method_42371();
		// The supplier ignores its coordinates, so every biome cell in the chunk gets the same
		// biome.
		chunk.method_38257((x, y, z, noiseSampler) -> biome, sampler);
		chunk.method_65063();

		// Resend the biomes to the players tracking this chunk.
		world.method_14178().field_17254.method_49421(List.of(chunk));
	}

	private static String sampleBiomeId(class_3218 world, class_1923 cp) {
		class_2338 centre = new class_2338(cp.method_33940(), world.method_8615(), cp.method_33942());
		class_6880<class_1959> current = world.method_23753(centre);
		// Refuses to remember an evil biome, so restoring can never put one back. A single sample
		// at the centre and sea level stands for the whole chunk.
		if (ModBiomes.isEvilBiome(current)) return null;
		return current.method_40230().map(key -> key.method_29177().toString()).orElse(null);
	}

	private EvilBiomeManager() {}
}
