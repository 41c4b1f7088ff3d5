/*
 * A short-lived, intangible cloud that slides along a random horizontal heading and drops Shade
 * projectiles below itself at a fixed interval. On each tick it picks a heading if none is set and
 * moves. It discards itself once its age reaches LIFETIME, and on the server it calls rain every
 * RAIN_INTERVAL ticks. Only the age is saved, so a reloaded cloud keeps its countdown but draws a
 * new heading.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.projectile.ShadeEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shade Nimbus — a cloud that drifts and rains Shade projectiles until its
 * lifetime runs out.
 */
public class ShadeNimbusEntity extends class_1297 implements GeoEntity {

	public static final int LIFETIME = 120;
	public static final int RAIN_INTERVAL = 15;
	private static final double SCATTER = 1.2, DRIFT = 0.02;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * ZERO means no heading has been picked yet; tick compares by reference, so this exact
	 * instance is the signal.
	 */
	private class_243 drift = class_243.field_1353;

	public ShadeNimbusEntity(class_1299<? extends ShadeNimbusEntity> type, class_1937 world) {
		super(type, world);
		this.field_5960 = true;
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	public boolean method_64397(class_3218 level, class_1282 source, float amount) {
		return false; // intangible storm
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (drift == class_243.field_1353) {
			double angle = this.field_5974.method_43058() * Math.PI * 2.0;
			// The speed is always 0.02 blocks per tick; for an angle of 0 the step is (0.02, 0,
			// 0).
			drift = new class_243(Math.cos(angle) * DRIFT, 0, Math.sin(angle) * DRIFT);
		}
		this.method_5814(this.method_23317() + drift.field_1352, this.method_23318(), this.method_23321() + drift.field_1350);

		// This is checked before rain, so with the age rising by one per tick the cloud rains at
		// ages 15, 30 and so on up to 105, which makes seven shades.
		if (this.field_6012 >= LIFETIME) {
			this.method_31472();
			return;
		}
		if (this.method_37908() instanceof class_3218 server && this.field_6012 % RAIN_INTERVAL == 0 && this.field_6012 > 0) {
			rain(server);
		}
	}

	private void rain(class_3218 server) {
		ShadeEntity shade = new ShadeEntity(server, this);
		// Each offset is (nextDouble - 0.5) * 2.4, so the shade starts within 1.2 blocks of the
		// cloud on x and z, and 0.3 below it.
		shade.method_5814(
			this.method_23317() + (this.field_5974.method_43058() - 0.5) * SCATTER * 2,
			this.method_23318() - 0.3,
			this.method_23321() + (this.field_5974.method_43058() - 0.5) * SCATTER * 2);
		shade.method_18800(0, -0.35, 0);
		server.method_8649(shade);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		this.field_6012 = nbt.method_10550("Age");
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10569("Age", this.field_6012);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.STOP));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
