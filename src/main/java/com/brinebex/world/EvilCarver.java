package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModSpawnRestrictions;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5542;
import net.minecraft.class_5819;

/**
 * Shared low-level helpers for converting terrain to evil blocks and
 * carving spherical voids.
 */
final class EvilCarver {

	/** Rare-crystal roll: 1 in 150 chance to place a gelatin crystal. */
	public static final int GELATIN_CRYSTAL_ODDS = 150;

	static class_2248 evilStone(WorldEvil evil) {
		// The switch covers every WorldEvil, so adding a new evil breaks compilation until it gets
		// a stone.
		return switch (evil) {
			case CORRUPTION -> ModBlocks.EBONSTONE;
			case CRIMSON -> ModBlocks.CRIMSTONE;
			case HALLOW -> ModBlocks.PEARLSTONE;
			case ASTRAL -> ModBlocks.ASTRAL_STONE;
		};
	}

	/** Hard-block protection: unbreakable blocks and the mod's altars, orbs, hearts, crystals and beacons. */
	static boolean isProtected(class_3218 world, class_2338 pos, class_2680 state) {
		// Indestructible blocks (bedrock, barriers, etc.)
		if (state.method_26214(world, pos) < 0) return true;

		// Evil altars and nodes
		if (state.method_27852(ModBlocks.CORRUPTION_ALTAR)) return true;
		if (state.method_27852(ModBlocks.CRIMSON_ALTAR)) return true;
		if (state.method_27852(ModBlocks.SHADOW_ORB)) return true;
		if (state.method_27852(ModBlocks.CRIMSON_HEART)) return true;
		if (state.method_27852(ModBlocks.CRYSTAL_SHARD)) return true;
		if (state.method_27852(ModBlocks.GELATIN_CRYSTAL)) return true;
		if (state.method_27852(ModBlocks.ASTRAL_BEACON)) return true;

		return false;
	}

	static void setAir(class_3218 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		// Air and protected blocks are left as they are.
		if (state.method_26215() || isProtected(world, pos, state)) return;
		world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
	}

	static void evilify(class_3218 world, class_2338 pos, WorldEvil evil) {
		var state = world.method_8320(pos);
		if (state.method_26215() || isProtected(world, pos, state)) return;
		// Blocks with an evil counterpart are handled by the converter;
		// other solid, non-evil blocks become the evil's stone.
		if (EvilConverter.convert(world, pos, evil)) return;
		if (EvilConverter.isEvilBlock(state.method_26204())) return;
		// Blocks without collision, such as plants, are left alone.
		if (state.method_26220(world, pos).method_1110()) return; // no collision shape
		world.method_8652(pos, evilStone(evil).method_9564(), 2);
		EvilBiomeManager.onCorrupted(world, pos, evil);
	}

	/** Carve an air sphere wrapped in a one-block evil shell. */
	static void carveSphere(class_3218 world, class_2338 c, int r, WorldEvil evil) {
		int r2 = r * r;
		// The shell is every position with r² < d² ≤ (r+1)². For r = 2, interior d² ≤ 4 and shell
		// 5..9.
		int outer2 = (r + 1) * (r + 1);
		class_2338.class_2339 m = new class_2338.class_2339();
		for (int dx = -r - 1; dx <= r + 1; dx++)
			for (int dy = -r - 1; dy <= r + 1; dy++)
				for (int dz = -r - 1; dz <= r + 1; dz++) {
					int d2 = dx * dx + dy * dy + dz * dz;
					if (d2 > outer2) continue;
					m.method_10103(c.method_10263() + dx, c.method_10264() + dy, c.method_10260() + dz);
					if (world.method_31606(m)) continue;
					// evilify skips air, so a later sphere's shell never refills space an earlier
					// sphere carved. This lets overlapping spheres join into one passage.
					if (d2 <= r2) setAir(world, m);
					else evilify(world, m, evil);
				}
	}

	/** Carve a horizontal elliptical disc at a given height, with an evil rim. */
	static void carveDisc(
			class_3218 world, int cx, int y, int cz, int rx, int rz, WorldEvil evil) {
		class_2338.class_2339 m = new class_2338.class_2339();
		double inner2x = rx * rx, inner2z = rz * rz;
		double outer2x = (rx + 1) * (rx + 1), outer2z = (rz + 1) * (rz + 1);
		for (int dx = -rx - 1; dx <= rx + 1; dx++)
			for (int dz = -rz - 1; dz <= rz + 1; dz++) {
				// Normalised ellipse distance: ≤ 1 inside the inner ellipse is air. The one-block
				// outer ring is converted.
				double inSq = dx * dx / inner2x + dz * dz / inner2z;
				double outSq = dx * dx / outer2x + dz * dz / outer2z;
				m.method_10103(cx + dx, y, cz + dz);
				if (world.method_31606(m)) continue;
				if (inSq <= 1.0) {
					setAir(world, m);
				} else if (outSq <= 1.0) {
					evilify(world, m, evil);
				}
			}
	}

	/** Scan down from [start] at most [maxDown] blocks and place an altar on the first air block above a sturdy floor. */
	static boolean placeAltarNear(class_3218 world, class_2338 start, WorldEvil evil, int maxDown) {
		var altar = switch (evil) {
			case CORRUPTION -> ModBlocks.CORRUPTION_ALTAR;
			case CRIMSON -> ModBlocks.CRIMSON_ALTAR;
			// Hallow and Astral have no altar, so placement reports failure.
			case HALLOW, ASTRAL -> null;
		};
		if (altar == null) return false;
		class_2338.class_2339 m = new class_2338.class_2339(start.method_10263(), start.method_10264(), start.method_10260());
		// Checks maxDown positions, starting at start itself. A maxDown of 0 or less places
		// nothing.
		for (int i = 0; i < maxDown; i++) {
			if (world.method_31606(m)) return false;
			class_2338 below = m.method_10074();
			if (world.method_8320(m).method_26215()
					&& world.method_8320(below).method_26206(world, below, class_2350.field_11036)) {
				world.method_8652(m, altar.method_9564(), 2);
				return true;
			}
			m.method_10100(0, -1, 0);
		}
		return false;
	}

	/**
	 * Try to place a crystal shard (or, with rare odds, a gelatin
	 * crystal) at [pos] on any neighbouring face. Returns whether a
	 * crystal was placed.
	 */
	static boolean plantCrystal(class_3218 world, class_2338 pos, class_5819 random) {
		if (!world.method_8320(pos).method_26215()) return false;
		// The gelatin roll is made once, before any face is tried: 1 in 150.
		class_2248 crystal = random.method_43048(GELATIN_CRYSTAL_ODDS) == 0
				? ModBlocks.GELATIN_CRYSTAL : ModBlocks.CRYSTAL_SHARD;
		class_2350[] dirs = class_2350.values();
		// A random starting face spreads crystal orientations evenly across the six directions.
		int start = random.method_43048(dirs.length);
		for (int i = 0; i < dirs.length; i++) {
			class_2350 dir = dirs[(start + i) % dirs.length];
			class_2680 state = crystal.method_9564()
					.method_11657(class_5542.field_27087, dir);
			if (state.method_26184(world, pos)) {
				world.method_8652(pos, state, 2);
				return true;
			}
		}
		return false;
	}

	/**
	 * Scatter crystal shards and gelatin crystals near [center]: up to
	 * [attempts] picks within a cube of half-width [radius], each planted
	 * on any neighbouring face. Returns how many crystals were placed.
	 */
	static int growCrystals(
			class_3218 world, class_2338 center, int radius, int attempts, class_5819 random) {
		return growCrystals(world, center, radius, attempts, random, false);
	}

	/**
	 * As [growCrystals]; when [undergroundOnly], positions that are not
	 * [ModSpawnRestrictions.isUnderground] are skipped.
	 */
	static int growCrystals(
			class_3218 world, class_2338 center, int radius, int attempts,
			class_5819 random, boolean undergroundOnly) {
		int placed = 0;
		for (int i = 0; i < attempts; i++) {
			// Each axis offset lies in [-radius, radius]. Repeated picks are harmless because
			// plantCrystal needs air.
			class_2338 pos = center.method_10069(
					random.method_43048(radius * 2 + 1) - radius,
					random.method_43048(radius * 2 + 1) - radius,
					random.method_43048(radius * 2 + 1) - radius);
			if (!world.method_31606(pos)
					&& (!undergroundOnly
							|| ModSpawnRestrictions.isUnderground(world, pos))
					&& plantCrystal(world, pos, random)) {
				placed++;
			}
		}
		return placed;
	}

	/** Scan down a column for the first solid top and return the position above it; null on fluid or if none is found. */
	static class_2338 surfaceAt(class_3218 world, int x, int z) {
		class_2791 chunk = world.method_8497(x >> 4, z >> 4);
		int hx = x & 15, hz = z & 15;
		int hint = chunk.method_12005(class_2902.class_2903.field_13202, hx, hz);
		// Starts just above the heightmap hint, clamped to the world top. It never scans below
		// world bottom + 8.
		int top = Math.min(hint + 2, world.method_31600());
		int bottom = world.method_31607() + 8;
		class_2338.class_2339 m = new class_2338.class_2339(x, top, z);
		while (m.method_10264() > bottom) {
			var state = world.method_8320(m);
			// Hitting fluid before solid ground means there is no surface, so water columns yield
			// null.
			if (!state.method_26227().method_15769()) return null;
			// Anything with a collision shape counts as ground, including leaves. Plants and other
			// blocks without collision are passed over.
			if (!state.method_26220(world, m).method_1110()) {
				return new class_2338(x, m.method_10264() + 1, z);
			}
			m.method_10100(0, -1, 0);
		}
		return null;
	}

	private EvilCarver() {}
}
