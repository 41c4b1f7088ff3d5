/*
 * Builds a Crimson Mouth one stage per call to advance. Each call re-derives the whole layout from
 * job.seed (dome size and noise, entrance direction, throat drift, chamber, tunnels, pockets),
 * then uses job.stage to perform exactly one step. Because nothing is stored between calls, every
 * stage sees the same layout. Carving goes through EvilCarver, and dome shell blocks report to
 * EvilBiomeManager, which can flip the chunk's biome.
 */
package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Builds a Crimson Mouth incrementally: an irregular dome with an entrance
 * gap, a drifting throat, and a sub-surface maw chamber with tunnels leading
 * down to pockets that each hold a Crimson Heart.
 *
 * <p>Stage indexing (set up once in {@link #advance}):
 * <ul>
 *   <li>layers {@code 0..domeRadius + 1} → dome</li>
 *   <li>next {@code shaftDepth / 2} (at least 2) steps → throat</li>
 *   <li>one stage → maw chamber</li>
 *   <li>per tunnel: {@code length / 2} tunnel steps, then one stage for the
 *       end pocket and its Crimson Heart</li>
 *   <li>final stage → altars in the chamber and sometimes on the dome</li>
 * </ul>
 */
final class CrimsonMouthJob {

	/**
	 * Returns false while stages remain and true only after the altar stage. The draws from r must
	 * stay in this order, because every later value depends on the earlier ones.
	 */
	static boolean advance(class_3218 world, FeatureJob job) {
		WorldEvil evil = WorldEvil.CRIMSON;
		class_5819 r = class_5819.method_43049(job.seed);
		int dome = 6 + r.method_43048(4);
		double ang = r.method_43058() * Math.PI * 2;
		double half = 0.45 + r.method_43058() * 0.2;
		int tall = 3 + r.method_43048(2);
		int shaftDepth = 14 + r.method_43048(10);
		double drift = r.method_43058() * Math.PI * 2;
		int chamberR = 5 + r.method_43048(3);
		int tunnels = 2 + r.method_43048(2);
		int[] tLen = new int[tunnels];
		double[] tAng = new double[tunnels];
		int[] pocketRadius = new int[tunnels];
		for (int i = 0; i < tunnels; i++) {
			tLen[i] = 10 + r.method_43048(9);
			tAng[i] = r.method_43058() * Math.PI * 2;
			pocketRadius[i] = 3 + r.method_43048(2);
		}
		// Wave noise uses its own generator, so changing the draws on r does not reshape the dome.
		class_5819 waveRandom = class_5819.method_43049(job.seed + 3L);
		double[][] waves = new double[3][3];
		double[] phases = new double[3];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) waves[i][j] = waveRandom.method_43058() * 2 - 1;
			phases[i] = waveRandom.method_43058() * Math.PI * 2;
		}
		int shaftSteps = Math.max(2, shaftDepth / 2);
		// The chamber centre sits chamberR - 1 below the throat's end. Example: shaftDepth 14
		// gives shaftSteps 7; with chamberR 5 the anchor is 20 blocks below the origin, while the
		// last throat sphere is centred 14 below.
		class_2338 anchor = job.origin.method_10087(2 + shaftSteps * 2 + chamberR - 1);
		// This keeps the chamber and its shell at least 6 blocks above the world's minimum height.
		if (anchor.method_10264() - chamberR - 6 < world.method_31607())
			anchor = new class_2338(anchor.method_10263(), world.method_31607() + chamberR + 6, anchor.method_10260());

		int s = job.stage;
		// Dome layers take dy = 0 through dome + 1, so there are dome + 2 dome stages.
		if (s <= dome + 1) {
			buildDomeLayer(world, job.origin, s, dome, waves, phases, ang, half, tall, job.seed);
			return false;
		}
		s -= dome + 2;
		if (s < shaftSteps) {
			// The throat slides 0.5 blocks sideways per step toward the drift angle, capped at 3
			// from step 6 onward.
			double off = Math.min(3.0, s * 0.5);
			class_2338 p = job.origin.method_10069(
					(int) Math.round(Math.cos(drift) * off),
					-(2 + s * 2),
					(int) Math.round(Math.sin(drift) * off));
			EvilCarver.carveSphere(world, p, 2, evil);
			return false;
		}
		s -= shaftSteps;
		if (s == 0) {
			EvilCarver.carveSphere(world, anchor, chamberR, evil);
			return false;
		}
		s--;
		for (int i = 0; i < tunnels; i++) {
			// Each tunnel gets half its length in steps. Each step moves 2 blocks out, so a tLen
			// of 17 gives 8 steps reaching roughly 16 blocks past the chamber edge.
			int len = tLen[i] / 2;
			if (s < len) {
				class_2338 p = tunnelPos(anchor, tAng[i], chamberR, s, world);
				EvilCarver.carveSphere(world, p, 2, evil);
				return false;
			}
			s -= len;
			if (s == 0) {
				class_2338 far = tunnelPos(anchor, tAng[i], chamberR, len, world);
				EvilCarver.carveSphere(world, far, pocketRadius[i], evil);
				// The heart goes at the pocket's centre once the pocket is hollow. isProtected
				// then keeps later carving from removing it.
				world.method_8652(far, ModBlocks.CRIMSON_HEART.method_9564(), 2);
				return false;
			}
			s--;
		}
		// final: altars in the maw chamber, and sometimes one on the dome
		class_5819 altarRandom = class_5819.method_43049(job.seed + 11L);
		int chamberAltars = 1 + altarRandom.method_43048(2);
		for (int i = 0; i < chamberAltars; i++) {
			int mx = anchor.method_10263() + altarRandom.method_43048(chamberR) - chamberR / 2;
			int mz = anchor.method_10260() + altarRandom.method_43048(chamberR) - chamberR / 2;
			EvilCarver.placeAltarNear(
					world, new class_2338(mx, anchor.method_10264() + 2, mz),
					WorldEvil.CRIMSON, chamberR + 4);
		}
		// There is a 2 in 5 chance of a dome-top altar.
		if (altarRandom.method_43048(5) < 2) {
			EvilCarver.placeAltarNear(
					world, job.origin.method_10084(), WorldEvil.CRIMSON, dome - 2);
		}
		return true;
	}

	/** Noisy dome radius: the base radius perturbed by up to 20% depending on direction. */
	private static double radiusAt(
			double dx, double dy, double dz, int dome,
			double[][] waves, double[] phases) {
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// This avoids dividing by zero at the dome centre.
		if (len < 1e-4) return dome;
		double nx = dx / len, ny = dy / len, nz = dz / len;
		double wobble = 0;
		for (int i = 0; i < 3; i++)
			wobble += Math.sin((nx * waves[i][0] + ny * waves[i][1] + nz * waves[i][2]) * 3 + phases[i]);
		wobble /= 3;
		// wobble lies in [-1, 1], so the radius stays within 0.8 to 1.2 times dome.
		return dome * (1.0 + 0.2 * wobble);
	}

	private static void buildDomeLayer(
			class_3218 world, class_2338 origin, int dy, int dome,
			double[][] waves, double[] phases, double ang, double half,
			int tall, long seed) {
		// The scan box covers the largest possible radius, 1.2 × dome, plus the 0.8 tolerance
		// below.
		int ext = (int) (dome * 1.25) + 2;
		class_2338.class_2339 m = new class_2338.class_2339();
		for (int dx = -ext; dx <= ext; dx++) {
			for (int dz = -ext; dz <= ext; dz++) {
				double len = Math.sqrt(dx * dx + (double) dy * dy + dz * dz);
				double rr = radiusAt(dx, dy, dz, dome, waves, phases);
				if (len > rr + 0.8) continue;
				m.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
				if (world.method_31606(m)) continue;
				boolean cone = false;
				// The entrance is a wedge of horizontal angles around ang, up to height tall. Its
				// half-width sways with dy, so the opening's edge is uneven.
				if (dy <= tall && !(dx == 0 && dz == 0)) {
					double a = Math.atan2(dz, dx);
					double da = Math.abs(wrapAngle(a - ang));
					double localHalf = half + 0.12 * Math.sin(dy * 1.7 + phases[0]) * (rr / dome);
					if (da < localHalf) cone = true;
				}
				// The shell spans from 1.8 inside to 0.8 outside the noisy radius. Everything else
				// inside becomes air.
				if (len > rr - 1.8 && !cone) {
					placeShellBlock(world, m, seed);
				} else {
					EvilCarver.setAir(world, m);
				}
			}
		}
		// Only the bottom layer lays a solid floor, one block below the origin.
		if (dy == 0) {
			for (int dx = -ext; dx <= ext; dx++)
				for (int dz = -ext; dz <= ext; dz++) {
					double rr = radiusAt(dx, 0, dz, dome, waves, phases);
					if (Math.sqrt(dx * dx + dz * dz) > rr) continue;
					m.method_10103(origin.method_10263() + dx, origin.method_10264() - 1, origin.method_10260() + dz);
					placeShellBlock(world, m, seed);
				}
		}
	}

	private static double wrapAngle(double a) {
		while (a > Math.PI) a -= Math.PI * 2;
		while (a < -Math.PI) a += Math.PI * 2;
		return a;
	}

	/** Shell variety: mostly crimstone, with some flesh blocks folded in. */
	private static void placeShellBlock(class_3218 world, class_2338.class_2339 pos, long seed) {
		class_2680 cur = world.method_8320(pos);
		if (EvilCarver.isProtected(world, pos, cur)) return;
		// Mixing the packed position with the seed makes each block's choice repeatable. floorMod
		// below 8 out of 10 yields about 80% crimstone.
		long h = pos.method_10063() * 0x9E3779B97F4A7C15L + seed;
		class_2248 b =
				(Math.floorMod(h >> 17, 10) < 8) ? ModBlocks.CRIMSTONE : ModBlocks.FLESH_BLOCK;
		world.method_8652(pos, b.method_9564(), 2);
		EvilBiomeManager.onCorrupted(world, pos, WorldEvil.CRIMSON);
	}

	private static class_2338 tunnelPos(class_2338 anchor, double a, int chamberR, int t, class_3218 world) {
		// The tunnel starts just inside the chamber wall and moves 2 blocks out and 1 down per
		// step. Its depth is clamped to 8 above the world bottom.
		int r = chamberR - 1 + t * 2;
		int x = anchor.method_10263() + (int) Math.round(Math.cos(a) * r);
		int z = anchor.method_10260() + (int) Math.round(Math.sin(a) * r);
		int y = Math.max(world.method_31607() + 8, anchor.method_10264() - 2 - t);
		return new class_2338(x, y, z);
	}

	private CrimsonMouthJob() {}
}
