/*
 * A harmless night-flying mob whose death summons the Empress of Light four blocks above its body.
 * It moves with a flight move control, a flying navigator and a single wander goal, and it never
 * takes fall damage. On each client tick it records its position into an AfterimageTrail, which
 * afterimages() returns along with a hue from HallowGlow.
 */
package com.brinebex.entity.mob;

import com.brinebex.boss.BossSummons;
import com.brinebex.entity.AfterimageTrail;
import com.brinebex.entity.HallowGlow;
import com.brinebex.registry.ModSpawnRestrictions;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1331;
import net.minecraft.class_1379;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PrismaticLacewingEntity extends class_1314 implements GeoEntity, HallowGlow {

	private final AfterimageTrail trail = new AfterimageTrail();

	public PrismaticLacewingEntity(class_1299<? extends PrismaticLacewingEntity> type, class_1937 world) {
		super(type, world);
		// Flight move control with a maximum pitch change of 20 and the no-gravity flag set, so it
		// hovers rather than drops.
		this.field_6207 = new class_1331(this, 20, true);
		// Drops no experience.
		this.field_6194 = 0;
	}

	public static class_5132.class_5133 createLacewingAttributes() {
		// One point of max health means any hit dealing at least one damage kills it and triggers
		// the summon.
		return class_1308.method_26828()
			.method_26868(class_5134.field_23716, 1.0)
			.method_26868(class_5134.field_23719, 0.25)
			.method_26868(class_5134.field_23720, 0.4)
			.method_26868(class_5134.field_23717, 16);
	}

	public static boolean canSpawnAtNight(class_1299<PrismaticLacewingEntity> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
		// Deliberate spawns, as judged by ModSpawnRestrictions, skip both the night check and the
		// usual mob spawn rules.
		if (ModSpawnRestrictions.isDeliberateSpawn(reason)) return true;
		return GastropodEntity.isNight(world) && class_1308.method_20636(type, world, reason, pos, random);
	}

	@Override
	protected void method_5959() {
		// The only goal is random wandering at speed 0.6 with a chance value of 60; no attack or
		// target goals are added.
		this.field_6201.method_6277(1, new class_1379(this, 0.6, 60));
	}

	@Override
	protected class_1408 method_5965(class_1937 world) {
		class_1407 navigation = new class_1407(this, world);
		navigation.method_6332(false);
		navigation.method_6354(true);
		return navigation;
	}

	@Override
	public boolean method_5810() {
		return false;
	}

	@Override
	public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
		// Falls never hurt it, and the empty override below also skips the fall-distance handling.
		return false;
	}

	@Override
	protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
	}

	@Override
	public void method_6078(class_1282 damageSource) {
		super.method_6078(damageSource);
		if (this.method_37908() instanceof class_3218 serverLevel) {
			// Runs after the vanilla death handling and only on the server; the boss appears four
			// blocks above the death position.
			BossSummons.summonEmpressOfLight(serverLevel, this.method_19538().method_1031(0, 4, 0));
		}
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (this.method_37908().field_9236) {
			// Filled only on the client, once per tick, which is where afterimages() reads the
			// recorded positions.
			trail.record(this.method_19538());
		}
	}

	@Override
	public float hue(float partialTick) {
		// Passes age, entity id and partial tick to the shared HallowGlow cycle, the same way
		// RainbowSlimeEntity does.
		return HallowGlow.cycle(this.field_6012, this.method_5628(), partialTick);
	}

	@Override
	public AfterimageTrail afterimages() {
		return trail;
	}

	private static final RawAnimation FLY_ANIM = RawAnimation.begin().thenLoop("animation.prismatic_lacewing.fly");
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Loops the fly animation unconditionally, with a three-tick transition.
		controllers.add(new AnimationController<>(this, "fly", 3, state -> state.setAndContinue(FLY_ANIM)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}

	/** Spawns on any difficulty except peaceful. */
	@Override
	public boolean method_5979(class_1936 world, class_3730 spawnReason) {
		return world.method_8407() != class_1267.field_5801;
	}
}
