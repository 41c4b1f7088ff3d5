/*
 * A hostile slime variant that spawns only in rain and keeps fixed stats instead of stats scaled
 * by size. Every resize goes through method_7161: vanilla first recomputes stats from the size,
 * then SlimeStats.reapply overwrites them. Natural spawns pick size 2 or 3, and a dead slime is
 * shrunk to size 1 before it is removed.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.HallowGlow;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.registry.ModSpawnRestrictions;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1621;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RainbowSlimeEntity extends class_1621 implements GeoEntity, HallowGlow {

	public RainbowSlimeEntity(class_1299<? extends RainbowSlimeEntity> type, class_1937 world) {
		super(type, world);
	}

	public static class_5132.class_5133 createRainbowSlimeAttributes() {
		// The health, speed and damage values here are repeated in the reapply call below and must
		// be changed together; armor is set only here.
		return class_1621.method_26828()
				.method_26868(class_5134.field_23719, 0.32)
				.method_26868(class_5134.field_23716, 55)
				.method_26868(class_5134.field_23721, 16)
				.method_26868(class_5134.field_23724, 4);
	}

	/** Keeps the fixed stats whatever the size. */
	@Override
	public void method_7161(int size, boolean heal) {
		super.method_7161(size, heal);
		// With heal true, the slime is also topped up to the fixed 55-point maximum.
		SlimeStats.reapply(this, 55, 0.32, 16, heal);
	}

	public static boolean canSpawnInRain(class_1299<RainbowSlimeEntity> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
		if (ModSpawnRestrictions.isDeliberateSpawn(reason)) return true;
		// Deliberate spawns skip the rain check; otherwise it must be raining and the normal mob
		// spawn rules must pass.
		return world.method_8401().method_156() && class_1308.method_20636(type, world, reason, pos, random);
	}

	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
		class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
		// nextInt(2) yields 0 or 1, so the size becomes 2 or 3, at full health.
		this.method_7161(2 + this.method_59922().method_43048(2), true);
		return data;
	}

	/** Shrinks to the smallest size before removal on death, so it does not split. */
	@Override
	public void method_5650(class_1297.class_5529 reason) {
		// Runs before super.method_5650, so the size is already 1 when the removal logic sees it;
		// slimes removed while alive keep their size.
		if (!this.method_37908().field_9236 && this.method_29504()) {
			this.method_7161(1, false);
		}
		super.method_5650(reason);
	}

	public void setSlimeSize(int size) {
		// Always heals to the fixed maximum.
		this.method_7161(size, true);
	}

	@Override
	public float hue(float partialTick) {
		return HallowGlow.cycle(this.field_6012, this.method_5628(), partialTick);
	}

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "squish", 5, state -> PlayState.STOP));
	}

	@Override public AnimatableInstanceCache getAnimatableInstanceCache() { return geoCache; }

	@Override
	protected void method_5959() {
		super.method_5959();
		// Added after the inherited goals at target priorities 1 and 2, so players win over other
		// non-evil targets.
		this.field_6185.method_6277(1, EvilTargeting.players(this));
		this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
	}
}
